package com.vallelia.ble.data.manage.database;

import java.util.Date;

/** Band SDK data: health heart rate. */
public class HealthHeartRate {
    public Date date;
    public int day;
    public int month;
    public Long rateDataId;
    public int year;
    public long dId;
    public int silentHeart;
    public int startTime;

    public Date getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public Long getRateDataId() {
        return rateDataId;
    }

    public int getYear() {
        return year;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public void setRateDataId(Long rateDataId) {
        this.rateDataId = rateDataId;
    }
}
