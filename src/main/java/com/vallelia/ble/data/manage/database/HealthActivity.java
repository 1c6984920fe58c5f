package com.vallelia.ble.data.manage.database;

import java.util.Date;

import java.util.ArrayList;
import java.util.List;

/** Band SDK data: health activity. */
public class HealthActivity {
    public Date date;
    public Long activityId;
    public int day;
    public int hour;
    public int[] hr_data_vlaue;
    public List<Item> items = new ArrayList<>();
    public int minute;
    public int month;
    public int second;
    public int year;
    public long dId;
    public int aerobic_mins;
    public int anaerobicMins;
    public int avg_hr_value;
    public int burn_fat_mins;
    public int calories;
    public int distance;
    public int durations;
    public int hr_data_interval_minute;
    public int limit_mins;
    public int max_hr_value;
    public int step;
    public int type;
    public int warmUpMins;

    public Long getActivityId() {
        return activityId;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int[] getHr_data_vlaue() {
        return hr_data_vlaue;
    }

    public List<Item> getItems() {
        return items;
    }

    public int getMinute() {
        return minute;
    }

    public int getMonth() {
        return month;
    }

    public int getSecond() {
        return second;
    }

    public int getYear() {
        return year;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public static class Item {
        public int steps;
        public int distance;
        public int calories;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }
}
