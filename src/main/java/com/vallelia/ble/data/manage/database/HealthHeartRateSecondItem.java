package com.vallelia.ble.data.manage.database;

/** Band SDK data: health heart rate second item. */
public class HealthHeartRateSecondItem {
    public int heartRateVal;
    public int offset;
}
