package com.calrovia.plugin.ble.data.tracker.config;

/**
 * Wake-up in light sleep before an alarm: on, and how many minutes before.
 */
public class ATSleepWakeup {
    public boolean enable;
    public int wakeupTime;

    public ATSleepWakeup(boolean enable, int wakeupTime) {
        this.enable = enable;
        this.wakeupTime = wakeupTime;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getWakeupTime() {
        return wakeupTime;
    }

    @Override
    public String toString() {
        return "ATSleepWakeup{enable=" + enable + ", wakeupTime=" + wakeupTime + "}";
    }
}
