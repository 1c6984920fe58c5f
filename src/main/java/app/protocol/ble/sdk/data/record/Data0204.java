package app.protocol.ble.sdk.data.record;

public class Data0204 {
}
