package core.platform.zh.device.manage;

public class DeviceListenerHub {
}
