package com.calrovia.plugin.ble.data.tracker.setting;

public enum ATEventClockState {
    Disable(0),
    Enable(1),
    Remove(2);

    public int value;

    ATEventClockState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ATEventClockState getState(int value) {
        for (ATEventClockState state : values()) {
            if (state.value == value) return state;
        }
        return Disable;
    }
}
