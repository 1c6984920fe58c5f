package com.vallelia.ble.data.manage.database;

import java.util.ArrayList;
import java.util.List;

/** Band SDK data: health activity v3. */
public class HealthActivityV3 {
    public int aerobic_exercise_time_percent;
    public int aerobic_mins;
    public int anaerobicMins;
    public int anaerobic_exercise_time_percent;
    public int avg_hr_value;
    public int burn_fat_mins;
    public int calories;
    public int day;
    public int distance;
    public int durations;
    public int end_day;
    public int end_hour;
    public int end_minute;
    public int end_month;
    public int end_second;
    public int end_year;
    public int extreme_exercise_time_percent;
    public int fat_burning_time_percent;
    public int hour;
    public int hr_data_interval_minute;
    public int[] hr_data_vlaue;
    public List<Item> items = new ArrayList<>();
    public List<Integer> items_km_speed;
    public List<Integer> items_mi_speed;
    public int limit_mins;
    public int max_hr_value;
    public int minute;
    public int month;
    public int second;
    public int step;
    public int type;
    public int warmUpMins;
    public int warm_up_time_percent;
    public int year;

    public static class Item {
        public int steps;
        public int distance;
        public int calories;
    }
}
