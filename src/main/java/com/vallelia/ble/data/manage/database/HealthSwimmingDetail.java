package com.vallelia.ble.data.manage.database;

/** Band SDK data: health swimming detail. */
public class HealthSwimmingDetail {
    public int calories;
    public int distance;
    public int duration;
}
