package com.calrovia.ble.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Values sampled during one sport on a pedometer, with the sport and the record layout.
 */
public class PedometerSportsCalorieData extends PedometerSportsStatus {
    public int offset;
    public List calories = new ArrayList();

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public List getCalories() {
        return calories;
    }

    public void setCalories(List calories) {
        this.calories = calories;
    }

    @Override
    public String toString() {
        return "PedometerSportsCalorieData{" + "offset=" + offset + ", calories=" + calories + "}";
    }
}
