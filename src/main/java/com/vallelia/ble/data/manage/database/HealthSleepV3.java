package com.vallelia.ble.data.manage.database;

import java.util.ArrayList;
import java.util.List;

/** Band SDK data: health sleep v3. */
public class HealthSleepV3 {
    public int deep_count;
    public int deep_mins;
    public int fall_asleep_day;
    public int fall_asleep_hour;
    public int fall_asleep_minte;
    public int fall_asleep_month;
    public int fall_asleep_year;
    public int get_up_day;
    public int get_up_hour;
    public int get_up_minte;
    public int get_up_month;
    public int get_up_year;
    public List<HealthSleepV3Item> items = new ArrayList<>();
    public int light_count;
    public int light_mins;
    public int rem_count;
    public int rem_mins;
    public int total_sleep_time_mins;
    public int wake_count;
    public int wake_mins;
}
