package com.vallelia.ble.data.manage.database;

import java.util.Date;

/** Band SDK data: health blood pressed. */
public class HealthBloodPressed {
    public Date date;
    public Long bloodPressedId;
    public int day;
    public int month;
    public int year;
    public long dId;

    public Long getBloodPressedId() {
        return bloodPressedId;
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

    public void setBloodPressedId(Long bloodPressedId) {
        this.bloodPressedId = bloodPressedId;
    }
}
