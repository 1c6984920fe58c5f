package com.calrovia.plugin.ble.data.tracker;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The summary of one exercise: command, category, remaining records (2), start and stop UTC (4
 * each), steps (4), distance in metres (4), calories in tenths of a kcal (2), average and maximum
 * heart rate (1 each) and the share of time in each of five heart-rate zones in percent (1 each).
 */
public class ATExerciseData extends ATDeviceData {
    public ATExerciseType category;
    public int remainCount;
    public long startUtc;
    public long stopUtc;
    public int step;
    public int distance;
    public float calories;
    public int avgHeartRate;
    public int maxHeartRate;
    /** Made in parse: the parent's constructor calls parse before this class's field initialisers run. */
    public float[] heartRateZoneTimeRatio;

    public ATExerciseData(byte[] data) {
        super(data);
    }

    @Override
    public void parse(byte[] data) {
        if (data == null || data.length == 0) return;
        try {
            ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);
            cmd = toUnsignedInt(buffer.get());
            category = ATExerciseType.getDataType(toUnsignedInt(buffer.get()));
            remainCount = toUnsignedInt(buffer.getShort());
            startUtc = toUnsignedLong(buffer.getInt());
            stopUtc = toUnsignedLong(buffer.getInt());
            measureTime = formatUtcTime(startUtc);
            step = buffer.getInt();
            distance = buffer.getInt();
            calories = toUnsignedInt(buffer.getShort()) / 10f;
            avgHeartRate = toUnsignedInt(buffer.get());
            maxHeartRate = toUnsignedInt(buffer.get());
            heartRateZoneTimeRatio = new float[5];
            for (int i = 0; i < 5 && buffer.hasRemaining(); i++) {
                heartRateZoneTimeRatio[i] = toUnsignedInt(buffer.get());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ATExerciseType getCategory() {
        return category;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public long getStartUtc() {
        return startUtc;
    }

    public long getStopUtc() {
        return stopUtc;
    }

    public int getStep() {
        return step;
    }

    public int getDistance() {
        return distance;
    }

    public float getCalories() {
        return calories;
    }

    public int getAvgHeartRate() {
        return avgHeartRate;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public float[] getHeartRateZoneTimeRatio() {
        return heartRateZoneTimeRatio;
    }

    @Override
    public String toString() {
        return "ATExerciseData{category=" + category + ", startUtc=" + startUtc + ", stopUtc=" + stopUtc + ", step=" + step
                + ", distance=" + distance + ", calories=" + calories + ", avgHeartRate=" + avgHeartRate
                + ", maxHeartRate=" + maxHeartRate + ", zones=" + java.util.Arrays.toString(heartRateZoneTimeRatio) + "}";
    }
}
