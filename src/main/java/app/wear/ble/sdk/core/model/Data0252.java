package app.wear.ble.sdk.core.model;

public class Data0252 {
}
