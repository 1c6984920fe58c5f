package app.platform.device.manager;

public class DeviceDataManager {
}
