/*
 * One day's jump totals keyed by a date string.
 */
package com.hb.devices.bo.jump;

public class JumpDayBean {
    public String date;
    public int totalCircleCount;
    /**
      有效时长
     */
    public int durations;

    public float calories;
    public int totalTrainCount;
}
