package app;

public class DeviceQueryHelper {
}
