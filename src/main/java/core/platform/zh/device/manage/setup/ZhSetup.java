package core.platform.zh.device.manage.setup;

public class ZhSetup {
}
