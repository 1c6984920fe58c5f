package com.vallelia.ble.data.manage.database;

import java.util.Date;

/** Band SDK data: health heart rate item. */
public class HealthHeartRateItem {
    public int day;
    public int month;
    public int year;
    public Date date;
    public Long heartRateDataId;
    public long dId;
    public int HeartRaveValue;
    public int offsetMinute;

    public Long getHeartRateDataId() {
        return heartRateDataId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }
}
