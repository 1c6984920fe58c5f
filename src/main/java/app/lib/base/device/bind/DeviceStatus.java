package app.lib.base.device.bind;

public class DeviceStatus {
}
