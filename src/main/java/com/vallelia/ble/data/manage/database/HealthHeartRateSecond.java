package com.vallelia.ble.data.manage.database;

import java.util.Date;

import java.util.ArrayList;
import java.util.List;

/** Band SDK data: health heart rate second. */
public class HealthHeartRateSecond {
    public Date date;
    public Long dataId;
    public int day;
    public int month;
    public int year;
    public long dId;
    public List<HealthHeartRateSecondItem> items = new ArrayList<>();
    public int silentHR;
    public int startTime;

    public Long getDataId() {
        return dataId;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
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
