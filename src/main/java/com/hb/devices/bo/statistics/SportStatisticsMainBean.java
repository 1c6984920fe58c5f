/*
 * Carries sport totals for steps, calories, duration, distance and jumps, plus average speed,
 * count, date range and per-item entries.
 */
package com.hb.devices.bo.statistics;

import java.util.List;

public class SportStatisticsMainBean {

    public int totalStep;
    public float totalCalories;
    public int totalDurations;
    public float totalDistance;
    public double avgSpeed;
    public String startDate;
    public String endDate;
    public int sportCount;
    public int jumpAmount;
    public List<SportStatisticsItemBean> itemBeanList;


}
