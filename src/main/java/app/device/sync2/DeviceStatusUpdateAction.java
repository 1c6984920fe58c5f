package app.device.sync2;

public class DeviceStatusUpdateAction {
}
