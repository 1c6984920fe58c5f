package com.vallelia.ble.data.manage.database;

import java.util.Date;

/** Band SDK data: health pressure item. */
public class HealthPressureItem {
    public Long id;
    public int day;
    public int month;
    public int year;
    public Date date;
    public long dId;

    public void setDId(long dId) {
        this.dId = dId;
    }
}
