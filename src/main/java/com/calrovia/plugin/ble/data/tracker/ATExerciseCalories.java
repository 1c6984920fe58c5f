package com.calrovia.plugin.ble.data.tracker;

/**
 * Calories of one exercise per period, in tenths of a kcal (two bytes each).
 */
public class ATExerciseCalories extends ATExerciseValues {

    public ATExerciseCalories(byte[] data) {
        super(data);
    }

    @Override
    public int valueSize() {
        return 2;
    }

    public float[] getCalories() {
        float[] calories = new float[values.size()];
        for (int i = 0; i < calories.length; i++) {
            calories[i] = ((Number) values.get(i)).intValue() / 10f;
        }
        return calories;
    }
}
