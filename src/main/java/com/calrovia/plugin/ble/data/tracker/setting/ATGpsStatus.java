package com.calrovia.plugin.ble.data.tracker.setting;

/**
 * The phone's GPS answer to an exercise that asks for it.
 */
public enum ATGpsStatus {
    PositioningSuccess(1),
    PositioningFailure(2),
    Refuse(3),
    Unavailable(4);

    public int value;

    ATGpsStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
