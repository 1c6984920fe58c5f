/*
 * Holds one activity record with step, time, calorie and distance counters.
 */
package com.hb.devices.po.activity;

import com.hb.devices.po.BaseDbEntry;

/**
 * 每条记录活动
 */
public class HbHealthDailyActivityItem extends BaseDbEntry {
    public String date = "";

    public int step_count;

    public int activity_time;

    public int calory;

    public int distance;

    public String expandInfo;

    public boolean isNullItem() {

        // True only when all four counters are zero; date and expandInfo are not looked at.
        return step_count==0&&activity_time==0&&calory==0&&distance==0;
    }
}
