package cn.galvilio.icdevicemanager.model.device;

/**
 * One scan result handed to an ICScanDeviceDelegate.
 */
public class ICScanDeviceInfo {
    public String macAddr;
    public String name;
    public int rssi;

    public String getMacAddr() {
        return macAddr;
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public String toString() {
        return "ICScanDeviceInfo{macAddr=" + macAddr + ", name=" + name + ", rssi=" + rssi + "}";
    }
}
