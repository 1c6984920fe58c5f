package com.hb.devices.bo;

/**
 * The bound device as its info screens show it: identity, firmware, battery and icon.
 */
public class DeviceBaseInfo {
    public String d_mac;
    public String d_name;
    public String d_type;
    public String deviceType;
    public String deviceId;
    public String firmwareVersion;
    /** Battery level in percent. */
    public int energe;
    public int iconId;

    @Override
    public String toString() {
        return "DeviceBaseInfo{d_mac='" + d_mac + "', d_name='" + d_name + "', d_type='" + d_type
                + "', deviceType='" + deviceType + "', deviceId='" + deviceId + "', firmwareVersion='"
                + firmwareVersion + "', energe=" + energe + ", iconId=" + iconId + '}';
    }
}
