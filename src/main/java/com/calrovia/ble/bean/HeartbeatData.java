package com.calrovia.ble.bean;

/**
 * One heart beat record: time and beats per minute.
 */
public class HeartbeatData {
    public long utc;
    public int heartRate;

    public long getUtc() {
        return utc;
    }

    public void setUtc(long utc) {
        this.utc = utc;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    @Override
    public String toString() {
        return "HeartbeatData{" + "utc=" + utc + ", heartRate=" + heartRate + "}";
    }
}
