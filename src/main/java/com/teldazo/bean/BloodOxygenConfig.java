package com.teldazo.bean;

import java.io.Serializable;

/**
 * Start and end are separate hour and minute fields. Nothing here checks that they form a valid
 * window.
 */
public class BloodOxygenConfig implements Serializable {
    public int startHour;
    public int startMin;
    public int endHour;
    public int endMin;
    public int measurementInterval;
    public boolean isOpen;

    @Override
    public String toString() {
        return "BloodOxygenConfig{" +
                "startHour=" + startHour +
                ", startMin=" + startMin +
                ", endHour=" + endHour +
                ", endMin=" + endMin +
                ", measurementInterval=" + measurementInterval +
                ", isOpen=" + isOpen +
                '}';
    }
}
