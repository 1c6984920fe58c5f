package com.vallelia.ble.data.manage.database;

import java.util.Date;

/** Band SDK data: health sleep item. */
public class HealthSleepItem {
    public Long id;
    public int day;
    public int month;
    public int year;
    public Date date;
    public long dId;
    public int offsetMinute;
    public int sleepStatus;

    public void setDId(long dId) {
        this.dId = dId;
    }
}
