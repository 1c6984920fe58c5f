package com.calrovia.plugin.ble.data;

public enum LSPhoneCallState {
    Idle(0),
    Ringing(1),
    OffHook(2);

    public int value;

    LSPhoneCallState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
