package com.vallelia.ble.data.manage.database;

import java.util.Date;

/** Band SDK data: health sleep. */
public class HealthSleep {
    public Date date;
    public int day;
    public int month;
    public Long sleepDataId;
    public int year;
    public long dId;
    public int awakeCount;
    public int deepSleepCount;
    public int deepSleepMinutes;
    public int lightSleepCount;
    public int lightSleepMinutes;
    public int sleepEndedTimeH;
    public int sleepEndedTimeM;
    public int totalSleepMinutes;

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public Long getSleepDataId() {
        return sleepDataId;
    }

    public int getYear() {
        return year;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public void setSleepDataId(Long sleepDataId) {
        this.sleepDataId = sleepDataId;
    }
}
