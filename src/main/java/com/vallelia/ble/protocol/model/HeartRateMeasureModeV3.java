package com.vallelia.ble.protocol.model;

/** Band SDK data: heart rate measure mode v3. */
public class HeartRateMeasureModeV3 {
    public int endHour;
    public int endMinute;
    public int hasTimeRange;
    public int measurementInterval;
    public int mode;
    public int saveThreshold;
    public int startHour;
    public int startMinute;
    public int updateTime;
}
