package com.hb.devices.bo.jump;

/**
 * One segment of a jump-rope training, between two interruptions: its jump count, start date and
 * duration in seconds.
 */
public class JumpItemBean {
    public int skipCount;
    public String date;
    public int durations;
}
