package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.PedometerSportsType;

/**
 * Base of the sport records a pedometer sends: the sport, the record layout (data type), a reserved value, the time and how many records are left.
 */
public class PedometerSportsStatus {
    public String deviceId;
    public String broadcastId;
    public PedometerSportsType sportsMode;
    public int dataType;
    public int reserved;
    public long utc;
    public int remainCount;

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

    public PedometerSportsType getSportsMode() {
        return sportsMode;
    }

    public void setSportsMode(PedometerSportsType sportsMode) {
        this.sportsMode = sportsMode;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getReserved() {
        return reserved;
    }

    public void setReserved(int reserved) {
        this.reserved = reserved;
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

    @Override
    public String toString() {
        return "PedometerSportsStatus{" + "deviceId=" + deviceId + ", broadcastId=" + broadcastId + ", sportsMode=" + sportsMode + ", dataType=" + dataType + ", reserved=" + reserved + ", utc=" + utc + ", remainCount=" + remainCount + "}";
    }
}
