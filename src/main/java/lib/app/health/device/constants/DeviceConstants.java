package lib.app.health.device.constants;

public class DeviceConstants {
}
