package com.hb.devices.bo.query;

/**
 * Lowest and highest heart rate (or blood oxygen) of one time slot, and when it was last updated
 * (milliseconds as text).
 */
public class HeartRateListBean {
    public int minRate;
    public int maxRate;
    public String updateTime;
}
