package com.calrovia.ble.bean.constant;

/**
 * How a pedometer vibrates for an alarm; the value is the code sent.
 */
public enum VibrationMode {
    CONTINUOUS(0),
    INTERVAL(1);

    public int value;

    VibrationMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
