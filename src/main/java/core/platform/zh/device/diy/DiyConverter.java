package core.platform.zh.device.diy;

public class DiyConverter {
}
