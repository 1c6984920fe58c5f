package com.vallelia.ble.protocol.model;

/** Band SDK data: screen brightness. */
public class ScreenBrightness {
    public int autoAdjustNight;
    public int endHour;
    public int endMinute;
    public int level;
    public int mode;
    public int nightLevel;
    public int showInterval;
    public int startHour;
    public int startMinute;
}
