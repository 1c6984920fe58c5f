package com.calrovia.plugin.ble.data.tracker;

import java.util.List;

/**
 * Heart rates of one exercise, one byte each.
 */
public class ATExerciseHeartRate extends ATExerciseValues {

    public ATExerciseHeartRate(byte[] data) {
        super(data);
    }

    @Override
    public int valueSize() {
        return 1;
    }

    public List getHeartRates() {
        return values;
    }
}
