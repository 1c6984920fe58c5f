package app.wear.ble.sdk.core.cache;

public class BleConfigLoader {
}
