package com.calrovia.ble.bean;

/**
 * Anti-lost reminder of a pedometer.
 */
public class PedometerAntiLostInfo {
    public boolean enable;
    public int distance;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        return "PedometerAntiLostInfo{" + "enable=" + enable + ", distance=" + distance + "}";
    }
}
