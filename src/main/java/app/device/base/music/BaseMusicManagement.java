package app.device.base.music;

public class BaseMusicManagement {
}
