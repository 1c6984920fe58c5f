package com.calrovia.ble.bean.constant;

/**
 * The phone's GPS state as reported to a pedometer in an exercise.
 */
public enum PhoneGpsStatus {
    PositioningFailure(2),
    Unavailable(4);

    public int value;

    PhoneGpsStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
