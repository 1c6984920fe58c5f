package com.calrovia.ble.bean;

/**
 * The dial style of a pedometer.
 */
public class PedometerDialPeaceInfo {
    public int dialPeace;

    public int getDialPeace() {
        return dialPeace;
    }

    public void setDialPeace(int dialPeace) {
        this.dialPeace = dialPeace;
    }

    @Override
    public String toString() {
        return "PedometerDialPeaceInfo{" + "dialPeace=" + dialPeace + "}";
    }
}
