package com.calrovia.ble.bean;

/**
 * A blood glucose reading.
 */
public class BloodGlucoseData {
    public String deviceId;
    public String broadcastId;
    public long utc;
    public int unit;
    public float concentration;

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

    public long getUtc() {
        return utc;
    }

    public void setUtc(long utc) {
        this.utc = utc;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public float getConcentration() {
        return concentration;
    }

    public void setConcentration(float concentration) {
        this.concentration = concentration;
    }

    @Override
    public String toString() {
        return "BloodGlucoseData{" + "deviceId=" + deviceId + ", broadcastId=" + broadcastId + ", utc=" + utc + ", unit=" + unit + ", concentration=" + concentration + "}";
    }
}
