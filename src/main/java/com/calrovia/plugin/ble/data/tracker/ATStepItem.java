package com.calrovia.plugin.ble.data.tracker;

/**
 * Steps of one day or one hour: start time (UTC seconds), steps, calories (kcal), distance
 * (metres) and the resting heart rate of the period.
 */
public class ATStepItem {
    public long utc;
    public int step;
    public float calories;
    public int distance;
    public int restingHeartRate;

    public long getUtc() {
        return utc;
    }

    public void setUtc(long utc) {
        this.utc = utc;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getRestingHeartRate() {
        return restingHeartRate;
    }

    public void setRestingHeartRate(int restingHeartRate) {
        this.restingHeartRate = restingHeartRate;
    }

    @Override
    public String toString() {
        return "ATStepItem{utc=" + utc + ", step=" + step + ", calories=" + calories + ", distance=" + distance
                + ", restingHeartRate=" + restingHeartRate + "}";
    }
}
