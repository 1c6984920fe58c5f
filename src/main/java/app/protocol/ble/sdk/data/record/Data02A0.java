package app.protocol.ble.sdk.data.record;

public class Data02A0 {
}
