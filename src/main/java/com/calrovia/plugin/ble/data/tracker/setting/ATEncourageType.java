package com.calrovia.plugin.ble.data.tracker.setting;

public enum ATEncourageType {
    Step(1),
    Calories(2),
    Distance(3);

    public int value;

    ATEncourageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
