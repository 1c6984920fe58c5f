package app.ble.model;

/** Type number and MAC address (hex) of the band. */
public class DeviceTypeInfo {
    public int type;
    public String mac = "";

    @Override
    public String toString() {
        return "DeviceTypeInfo{type=" + type + ", mac=" + mac + "}";
    }
}
