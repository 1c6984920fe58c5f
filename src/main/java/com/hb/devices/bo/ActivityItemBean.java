/*
 * Holds one activity record: step, time, distance and calorie counts with its start and end times.
 */
package com.hb.devices.bo;

public class ActivityItemBean {
    public int stepCount;
    public int activityTime;
    public int distance;
    public int calory;
    public long startTime;
    public long endTime;
}
