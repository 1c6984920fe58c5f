package app.wear.ble.sdk.core.parser;

public class NotifyHandler2 {
}
