package com.hb.devices.bo.measure;

/**
 * One GPS point of a walk or run.
 */
public class StepLatLon {
    public double lat;
    public double lon;

    /** No position was recorded. */
    public boolean isEmpty() {
        return lat == 0 && lon == 0;
    }
}
