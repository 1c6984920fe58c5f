package com.vallelia.ble.data.manage.database;

import java.util.Date;

/** Band SDK data: health sp o2. */
public class HealthSpO2 {
    public Date date;
    public int day;
    public Long id;
    public int month;
    public int year;
    public long dId;

    public int getDay() {
        return day;
    }

    public Long getId() {
        return id;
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

    public void setId(Long id) {
        this.id = id;
    }
}
