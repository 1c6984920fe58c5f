package app.wear.ble.sdk.core.listener;

public interface LogListener {
}
