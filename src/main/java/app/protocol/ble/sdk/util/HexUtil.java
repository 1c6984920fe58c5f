package app.protocol.ble.sdk.util;

public class HexUtil {
}
