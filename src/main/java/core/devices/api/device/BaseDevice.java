package core.devices.api.device;

public class BaseDevice {
}
