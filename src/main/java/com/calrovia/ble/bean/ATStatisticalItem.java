/*
 * Holds one sedentary-time sample with its UTC value, exposed through plain getters and setters
 * and a toString that prints both fields.
 */
package com.calrovia.ble.bean;

public class ATStatisticalItem {

    public long utc;
    public int sedentaryTime;

    public int getSedentaryTime() {
        return sedentaryTime;
    }

    public long getUtc() {
        return utc;
    }

    public void setSedentaryTime(int sedentaryTime) {
        this.sedentaryTime = sedentaryTime;
    }

    public void setUtc(long utc) {
        this.utc = utc;
    }

    @Override
    public String toString() {
        return "ATStatisticalItem [utc=" + utc + ", sedentaryTime=" + sedentaryTime + "]";
    }
}
