package com.vallelia.ble.data.manage.database;

import java.util.Date;

/** Band SDK data: health sport. */
public class HealthSport {
    public Date date;
    public int day;
    public int month;
    public Long sportDataId;
    public int startTime;
    public int timeSpace;
    public int year;
    public long dId;
    public int totalActiveTime;
    public int totalCalory;
    public int totalDistance;
    public int totalStepCount;

    public Date getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public Long getSportDataId() {
        return sportDataId;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getTimeSpace() {
        return timeSpace;
    }

    public int getYear() {
        return year;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setSportDataId(Long sportDataId) {
        this.sportDataId = sportDataId;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setTimeSpace(int timeSpace) {
        this.timeSpace = timeSpace;
    }
}
