package app.ble;

/** Log tag of the band settings queries. */
public class BleConfig {
    public static String tag = "BleConfig";
}
