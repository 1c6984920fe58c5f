package com.hb.devices.bo.query;

/**
 * Totals across many trainings: a count, the summed durations and the summed calories.
 */
public class TrainTotalInfo {

    public int totalCount;
    public int totalDurations;
    public float totalCalories;
}
