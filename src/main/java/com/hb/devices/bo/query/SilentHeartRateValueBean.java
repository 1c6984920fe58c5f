package com.hb.devices.bo.query;

/**
 * One row of the resting heart-rate query: a day and the lowest resting rate stored for it.
 */
public class SilentHeartRateValueBean {
    public String date;
    public int mixRate;
}
