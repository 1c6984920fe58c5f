package com.vallelia.ble.protocol.model;

/** Band SDK data: heart rate measure mode. */
public class HeartRateMeasureMode {
    public int endHour;
    public int endMinute;
    public int hasTimeRange;
    public int measurementInterval;
    public int mode;
}
