package com.hb.devices.bo.query;

import app.core.base.parse.DataParser;

/**
 * Totals across many trainings: a count, the summed durations and the summed calories.
 */
public class TrainTotalInfo {

    public int totalCount;
    public int totalDurations;
    public float totalCalories;

    /*
     * Figures of the month list, all derived from the trainings the totals cover: the averages
     * per training, the jumps of the rope-skipping ones, the summed distance and how many
     * trainings had one, the pace over those (seconds per km, per 100 m for swimming), the mean of
     * the average heart rates recorded, and the summed heart-rate zone values ("a,b,c,d,e", warm-up
     * to maximum; null without any). isFold is the list's fold state of the zone section.
     */
    public int totalAvgDurations;
    public float totalAvgCalories;
    public int jumpCount;
    public int totalAvgJumps;
    public int distance;
    public int hasDistanceCount;
    public int avgSpeed;
    public int avgHrValue;
    public String heartZone;
    public boolean isFold;

    /** The sum of the heart-rate zone values, 0 without any. */
    public double heartZoneTotal() {
        double total = 0;
        if (heartZone != null) {
            for (String value : heartZone.split(",")) {
                total += DataParser.parseDouble(value);
            }
        }
        return total;
    }
}
