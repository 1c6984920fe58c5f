package health.device.sdk.model;

public class DeviceParamCommand {
}
