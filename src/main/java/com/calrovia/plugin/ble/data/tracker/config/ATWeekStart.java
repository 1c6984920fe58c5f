package com.calrovia.plugin.ble.data.tracker.config;

/**
 * First day of the week shown on the watch.
 */
public class ATWeekStart extends ATConfigItem {
    public int weekStart;

    public ATWeekStart(int weekStart) {
        this.weekStart = weekStart;
        this.type = 2;
    }

    public int getWeekStart() {
        return weekStart;
    }

    @Override
    public byte[] encodeCmdBytes() {
        return item(type, (byte) weekStart);
    }

    @Override
    public int countOfItem() {
        return 1;
    }

    @Override
    public String toString() {
        return "ATWeekStart{weekStart=" + weekStart + "}";
    }
}
