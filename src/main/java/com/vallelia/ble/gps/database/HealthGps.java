package com.vallelia.ble.gps.database;

import java.util.Date;

/** Band SDK data: health gps. */
public class HealthGps {
    public int data_interval;
    public Date date;

    public int getData_interval() {
        return data_interval;
    }

    public Date getDate() {
        return date;
    }
}
