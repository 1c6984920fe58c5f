package com.vallelia.ble.data.manage.database;

/** Band SDK data: health sport v3 item. */
public class HealthSportV3Item {
    public int active_time;
    public int activity_calories;
    public int distance;
    public int step_count;
}
