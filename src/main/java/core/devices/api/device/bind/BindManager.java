package core.devices.api.device.bind;

public class BindManager {
}
