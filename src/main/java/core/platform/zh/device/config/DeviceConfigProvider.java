package core.platform.zh.device.config;

public class DeviceConfigProvider {
}
