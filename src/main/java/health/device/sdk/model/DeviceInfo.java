package health.device.sdk.model;

/**
 * The watch's factory information answer (FactoryResponseHandler fills it from the packet, byte
 * offsets there). BleDeviceApi keeps the last one; the music state provider subclasses it.
 */
public class DeviceInfo {
    public int rssi;
    public int id;
    public String version;
    public int power;
    public String fontVersion;
    public String gpsVersion;
    public int year;
    public int month;
    public int day;
    public int connState;
    public int oldState;
    public int bindState;
    public int powState;
}
