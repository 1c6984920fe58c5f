package app.wear.ble.sdk.core.parser;

public interface DataReceiver {
}
