package com.vallelia.ble.data.manage.database;

import java.util.ArrayList;
import java.util.List;

/** Band SDK data: health sport v3. */
public class HealthSportV3 {
    public int day;
    public List<HealthSportV3Item> items = new ArrayList<>();
    public int month;
    public int per_minute;
    public int start_time;
    public int total_active_time;
    public int total_activity_calories;
    public int total_distances;
    public int total_step;
    public int year;
}
