package com.vallelia.ble.data.manage.database;

import java.util.Date;

/** Band SDK data: health blood pressed item. */
public class HealthBloodPressedItem {
    public int day;
    public int month;
    public int year;
    public Date date;
    public Long bloodPressedItemId;
    public long dId;

    public Long getBloodPressedItemId() {
        return bloodPressedItemId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }
}
