package com.vallelia.ble.data.manage.database;

/** Band SDK data: health sleep v3 item. */
public class HealthSleepV3Item {
    public int duration;
    public int stage;
}
