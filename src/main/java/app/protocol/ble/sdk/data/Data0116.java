package app.protocol.ble.sdk.data;

public class Data0116 {
}
