package com.calrovia.plugin.ble.data.tracker.setting;

public enum ATVibrationMode {
    Continuous(0),
    Interval(1);

    public int value;

    ATVibrationMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ATVibrationMode getMode(int value) {
        return value == 1 ? Interval : Continuous;
    }
}
