package health.device.sdk.model;

/**
 * A record the device SDK hands to the health.callback interfaces. Those callbacks only pass it
 * along, so it carries no fields of its own.
 */
public class SampleRecord {
    public int battery;
    public String versionName;
    public int versionCode;
    public int deviceId;
}
