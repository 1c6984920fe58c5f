package app.protocol.ble.sdk.util;

public interface Timer {
}
