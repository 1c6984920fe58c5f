package com.calrovia.plugin.ble.data.tracker.setting;

/**
 * Configuration the app can read back from the watch.
 */
public enum ATConfigQueryCmd {
    AlarmClock(1),
    Settings(2);

    public int value;

    ATConfigQueryCmd(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ATConfigQueryCmd getQueryCmd(int value) {
        return value == 1 ? AlarmClock : Settings;
    }
}
