package com.hb.devices.bo.set;

/**
 * High heart rate warning: on/off, the limit (maxValue), or the limit that follows the age
 * (220 - age) when isFollowAge is set, and an optional daily window.
 */
public class HeartRateWarnBean {
    public boolean isOpen;
    public boolean isFollowAge;
    public int maxValue;
    public int minValue;
    public boolean isTimeAuto;
    public int startHour;
    public int startMin;
    public int endHour;
    public int endMin;
}
