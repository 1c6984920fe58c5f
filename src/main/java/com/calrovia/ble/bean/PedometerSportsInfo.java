package com.calrovia.ble.bean;

/**
 * Pace and distance of a sport the phone tracks, sent to a pedometer.
 */
public class PedometerSportsInfo {
    public int pace;
    public int distance;

    public int getPace() {
        return pace;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        return "PedometerSportsInfo{" + "pace=" + pace + ", distance=" + distance + "}";
    }
}
