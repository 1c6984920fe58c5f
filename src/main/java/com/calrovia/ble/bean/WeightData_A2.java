package com.calrovia.ble.bean;

/**
 * A weight record of an A2 scale.
 */
public class WeightData_A2 {
    public String deviceId;
    public String broadcastId;
    public double weight;
    public long utc;
    public int remainCount;
    public double impedance;
    public int userId;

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

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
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

    public double getImpedance() {
        return impedance;
    }

    public void setImpedance(double impedance) {
        this.impedance = impedance;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "WeightData_A2{" + "deviceId=" + deviceId + ", broadcastId=" + broadcastId + ", weight=" + weight + ", utc=" + utc + ", remainCount=" + remainCount + ", impedance=" + impedance + ", userId=" + userId + "}";
    }
}
