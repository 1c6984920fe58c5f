package com.calrovia.plugin.ble.data.tracker.setting;

public enum ATEventReminderType {
    AlarmClock(1),
    Event(2);

    public int value;

    ATEventReminderType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ATEventReminderType getType(int value) {
        return value == 2 ? Event : AlarmClock;
    }
}
