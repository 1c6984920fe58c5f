package com.calrovia.ble.bean;

/**
 * The connection values an A6 scale reports at init: MTU, link timing and which time fields it wants.
 */
public class WeightInitForA6 {
    public int mtu;
    public int slaveLatency;
    public int supervisoryTimeOut;
    public boolean settingUtc;
    public boolean settingTimeZone;
    public boolean settingTimeStamp;

    public int getMtu() {
        return mtu;
    }

    public void setMtu(int mtu) {
        this.mtu = mtu;
    }

    public int getSlaveLatency() {
        return slaveLatency;
    }

    public void setSlaveLatency(int slaveLatency) {
        this.slaveLatency = slaveLatency;
    }

    public int getSupervisoryTimeOut() {
        return supervisoryTimeOut;
    }

    public void setSupervisoryTimeOut(int supervisoryTimeOut) {
        this.supervisoryTimeOut = supervisoryTimeOut;
    }

    public boolean isSettingUtc() {
        return settingUtc;
    }

    public void setSettingUtc(boolean settingUtc) {
        this.settingUtc = settingUtc;
    }

    public boolean isSettingTimeZone() {
        return settingTimeZone;
    }

    public void setSettingTimeZone(boolean settingTimeZone) {
        this.settingTimeZone = settingTimeZone;
    }

    public boolean isSettingTimeStamp() {
        return settingTimeStamp;
    }

    public void setSettingTimeStamp(boolean settingTimeStamp) {
        this.settingTimeStamp = settingTimeStamp;
    }

    @Override
    public String toString() {
        return "WeightInitForA6{" + "mtu=" + mtu + ", slaveLatency=" + slaveLatency + ", supervisoryTimeOut=" + supervisoryTimeOut + ", settingUtc=" + settingUtc + ", settingTimeZone=" + settingTimeZone + ", settingTimeStamp=" + settingTimeStamp + "}";
    }
}
