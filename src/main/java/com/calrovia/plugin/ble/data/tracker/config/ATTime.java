package com.calrovia.plugin.ble.data.tracker.config;

import java.util.TimeZone;

/**
 * A time to set on the watch: UTC seconds and the time zone in quarter hours.
 */
public class ATTime {
    public int utc;
    public int timeZone;

    public ATTime(int utc, int timeZone) {
        this.utc = utc;
        this.timeZone = timeZone;
    }

    public int getUtc() {
        return utc;
    }

    public int getTimeZone() {
        return timeZone;
    }

    /**
     * The phone's current offset from UTC in quarter hours, such as 32 for UTC+8.
     */
    public static int getCurrentTimeZone() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (15 * 60 * 1000);
    }

    @Override
    public String toString() {
        return "ATTime{utc=" + utc + ", timeZone=" + timeZone + "}";
    }
}
