package app.common;

public class DeviceDataUtil {
}
