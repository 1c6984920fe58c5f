package com.calrovia.plugin.ble.data.tracker;

/**
 * One blood-oxygen measurement: time (UTC seconds), SpO2 in percent and the heart rate with it.
 */
public class ATBloodOxygenItem {
    public long utc;
    public int bloodOxygen;
    public int heartRate;

    public long getUtc() {
        return utc;
    }

    public void setUtc(long utc) {
        this.utc = utc;
    }

    public int getBloodOxygen() {
        return bloodOxygen;
    }

    public void setBloodOxygen(int bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    @Override
    public String toString() {
        return "ATBloodOxygenItem{utc=" + utc + ", bloodOxygen=" + bloodOxygen + ", heartRate=" + heartRate + "}";
    }
}
