package app.wear.ble.sdk.core;

public class ListenerManager {
}
