package com.hb.devices.bo.statistics;

/**
 * One day of a training statistic: the day (yyyy-MM-dd) and the summed value of that day's
 * trainings (jumps, distance or calories, by sport type).
 */
public class SportStatisticsItemBean {
    public String date;
    public float value;
}
