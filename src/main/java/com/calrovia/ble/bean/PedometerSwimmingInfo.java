package com.calrovia.ble.bean;

/**
 * Pool length of a pedometer swim.
 */
public class PedometerSwimmingInfo {
    public int poolLength;
    public int unit;

    public int getPoolLength() {
        return poolLength;
    }

    public void setPoolLength(int poolLength) {
        this.poolLength = poolLength;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        return "PedometerSwimmingInfo{" + "poolLength=" + poolLength + ", unit=" + unit + "}";
    }
}
