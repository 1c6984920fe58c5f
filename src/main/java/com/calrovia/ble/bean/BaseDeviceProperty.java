package com.calrovia.ble.bean;

/**
 * Base of a setting a device reports back: the device it came from.
 */
public class BaseDeviceProperty {
    public String deviceId;
    public String broadcastId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getBroadcastId() {
        return broadcastId;
    }

    public void setBroadcastId(String broadcastId) {
        this.broadcastId = broadcastId;
    }

    @Override
    public String toString() {
        return "BaseDeviceProperty{" + "deviceId=" + deviceId + ", broadcastId=" + broadcastId + "}";
    }
}
