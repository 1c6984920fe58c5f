package com.hb.devices.bo;

/**
 * A value at a time: date in epoch millis, value a heart rate, step count or calorie figure.
 */
public class KeyValueBean {
    public long date;
    public double value;
}
