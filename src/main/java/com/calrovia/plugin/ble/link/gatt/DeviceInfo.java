package com.calrovia.plugin.ble.link.gatt;

/**
 * What a link needs to know of a device: its MAC address and the advertisement it was found with.
 */
public class DeviceInfo {
    public String macAddress;
    public String advertisementData;

    public String getDeviceMac() {
        return macAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getAdvertisementData() {
        return advertisementData;
    }

    public void setAdvertisementData(String advertisementData) {
        this.advertisementData = advertisementData;
    }
}
