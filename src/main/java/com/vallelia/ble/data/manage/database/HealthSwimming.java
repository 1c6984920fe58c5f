package com.vallelia.ble.data.manage.database;

import java.util.Date;

import java.util.ArrayList;
import java.util.List;

/** Band SDK data: health swimming. */
public class HealthSwimming {
    public Date date;
    public Long dataId;
    public int day;
    public int hour;
    public List<HealthSwimmingDetail> items = new ArrayList<>();
    public int minute;
    public int month;
    public int second;
    public int year;
    public long dId;
    public int averageSWOLF;
    public int avg_speed;
    public int calories;
    public int distance;
    public int duration;
    public int poolDistance;
    public int swimmingPosture;
    public int totalStrokesNumber;
    public int trips;
    public int type;

    public Long getDataId() {
        return dataId;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public List<HealthSwimmingDetail> getItems() {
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

    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }
}
