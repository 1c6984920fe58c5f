package com.vallelia.ble.data.manage.database;

import java.util.Date;

/** Band SDK data: health sport item. */
public class HealthSportItem {
    public Date date;
    public Long sportDataId;
    public long dId;
    public int activeTime;
    public int calory;
    public int day;
    public int distance;
    public int month;
    public int stepCount;
    public int year;

    public Long getSportDataId() {
        return sportDataId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
