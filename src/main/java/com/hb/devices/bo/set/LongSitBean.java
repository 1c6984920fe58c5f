package com.hb.devices.bo.set;

/**
 * Sedentary reminder: on/off, the daily window and the reminder interval in minutes.
 */
public class LongSitBean {
    public boolean onOff;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public int interval;
}
