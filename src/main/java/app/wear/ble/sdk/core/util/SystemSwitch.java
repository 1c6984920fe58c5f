package app.wear.ble.sdk.core.util;

public class SystemSwitch {
}
