package core.devices.api.util;

public class DialChecker {
}
