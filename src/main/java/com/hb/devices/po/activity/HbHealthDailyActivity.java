/*
 * Holds one day's activity, sleep and heart-rate summary as a database entry.
 */
package com.hb.devices.po.activity;

import com.hb.devices.po.BaseDbEntry;

/**
 * 每日活动
 */
public class HbHealthDailyActivity extends BaseDbEntry {

    public String date = "";

    public int total_step_count;

    public int total_activity_time;


    public int total_calory;

    public int total_distance;

    public int total_sleep_time;

    public int stand_up_count;

    public String silentHeartRate;

    public int configType;

    public String expandInfo;


    public boolean isEmpty(){
        // Only distance, steps and calories are checked, so a day with sleep time or activity time
        // but none of those three still reports empty.
        return total_distance==0&&total_step_count==0&&total_calory==0;
    }
}
