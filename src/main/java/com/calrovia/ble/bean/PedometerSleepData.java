package com.calrovia.ble.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Sleep of a pedometer: sleep status values sampled from a start time.
 */
public class PedometerSleepData {
    public String deviceId;
    public String broadcastId;
    public long utc;
    public int remainCount;
    public int deltaUtc;
    public List sleeps = new ArrayList();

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

    public int getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public int getDeltaUtc() {
        return deltaUtc;
    }

    public void setDeltaUtc(int deltaUtc) {
        this.deltaUtc = deltaUtc;
    }

    public List getSleeps() {
        return sleeps;
    }

    public void setSleeps(List sleeps) {
        this.sleeps = sleeps;
    }

    @Override
    public String toString() {
        return "PedometerSleepData{" + "deviceId=" + deviceId + ", broadcastId=" + broadcastId + ", utc=" + utc + ", remainCount=" + remainCount + ", deltaUtc=" + deltaUtc + ", sleeps=" + sleeps + "}";
    }
}
