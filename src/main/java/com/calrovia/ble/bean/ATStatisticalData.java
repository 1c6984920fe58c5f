package com.calrovia.ble.bean;

/**
 * Totals of a day of a kchiing tracker.
 */
public class ATStatisticalData {
    public long utc;
    public int step;
    public int calories;
    public int distance;
    public int activeMinutes;

    /**
     * Command (1), UTC (4), steps (4), calories (2), distance (4), active minutes (2).
     */
    public ATStatisticalData(byte[] bytes) {
        if (bytes == null || bytes.length < 17) return;
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.wrap(bytes);
        buffer.get();
        utc = buffer.getInt() & 0xFFFFFFFFL;
        step = buffer.getInt();
        calories = buffer.getShort() & 0xFFFF;
        distance = buffer.getInt();
        activeMinutes = buffer.getShort() & 0xFFFF;
    }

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

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getActiveMinutes() {
        return activeMinutes;
    }

    public void setActiveMinutes(int activeMinutes) {
        this.activeMinutes = activeMinutes;
    }

    @Override
    public String toString() {
        return "ATStatisticalData{" + "utc=" + utc + ", step=" + step + ", calories=" + calories + ", distance=" + distance + ", activeMinutes=" + activeMinutes + "}";
    }
}
