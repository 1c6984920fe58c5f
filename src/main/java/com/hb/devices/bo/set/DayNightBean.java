package com.hb.devices.bo.set;

/**
 * Night mode of the screen: on/off, automatic (isTimeAuto) or within a daily window that may
 * cross midnight.
 */
public class DayNightBean {
    public boolean isOpen;
    public boolean isTimeAuto;
    public int startHour;
    public int startMin;
    public int endHour;
    public int endMin;
    /** How long the screen stays lit, as the device reports it. */
    public int showInterval;
}
