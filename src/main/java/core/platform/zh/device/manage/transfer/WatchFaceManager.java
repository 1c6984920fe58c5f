package core.platform.zh.device.manage.transfer;

public class WatchFaceManager {
}
