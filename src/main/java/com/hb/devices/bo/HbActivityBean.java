/*
 * A day's activity summary: step, distance, calorie, activity, sleep and stand-up totals, plus
 * heart rate figures and optional rope-skipping data. toString renders most fields as a JSON-like
 * object but leaves out mixMaxHeartUpdateTime and jumpDayBean.
 */
package com.hb.devices.bo;

public class HbActivityBean {
    public int configType;
    public String date = "";
    public int total_step_count;
    public int total_distance;
    public int total_calory;
    public int total_activity_time;
    public int total_sleep_time;
    public int stand_up_count;
    public boolean isExecHeartRate;
    @Deprecated
    public int dayHeartRate;
    public int dayHeartRateMin;
    public int dayHeartRateMax;
    public int silentHeartRate;

    public String mixMaxHeartUpdateTime;

    /** The day's rope-skipping figures, for a day with rope-skipping trainings (else null). */
    public com.hb.devices.bo.jump.JumpDayBean jumpDayBean;

    @Override
    public String toString() {
        // Only date is wrapped in quotes; numbers and booleans are written bare, so a null date
        // appears as the quoted text null.
        return "{" +
                "\"total_step_count\":" + total_step_count +
                ",\"total_distance\":" + total_distance +
                ",\"stand_up_count\":" + stand_up_count +
                ",\"total_sleep_time\":" + total_sleep_time +
                ",\"total_calory\":" + total_calory +
                ",\"total_activity_time\":" + total_activity_time +
                ",\"configType\":" + configType +
                ",\"date\":\"" + date + '\"' +
                ",\"isExecHeartRate\":" + isExecHeartRate +
                ",\"dayHeartRate\":" + dayHeartRate +
                ",\"dayHeartRateMin\":" + dayHeartRateMin +
                ",\"dayHeartRateMax\":" + dayHeartRateMax +
                ",\"silentHeartRate\":" + silentHeartRate +
                '}';
    }

    public boolean isHeartRateOpen()
    {
        // Returns true whatever isExecHeartRate holds.
        return true;
    }
}
