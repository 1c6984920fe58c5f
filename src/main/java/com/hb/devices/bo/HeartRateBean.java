package com.hb.devices.bo;

/**
 * One heart-rate sample as a device sync hands it on: its time (epoch millis as text), value,
 * source and offset in seconds.
 */
public class HeartRateBean {
    public String date = "";
    public int rateValue;
    public int rateSource;
    public int offsetSecond;
}
