package com.vallelia.ble.gps.database;

/** Band SDK data: health gps item. */
public class HealthGpsItem {
    public int latitude;
    public int longitude;

    public int getLatitude() {
        return latitude;
    }

    public int getLongitude() {
        return longitude;
    }
}
