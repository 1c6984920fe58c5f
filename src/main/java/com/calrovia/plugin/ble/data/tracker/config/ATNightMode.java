package com.calrovia.plugin.ble.data.tracker.config;

/**
 * Night mode as the watch reports it: on, automatic, start and end ("H:M").
 */
public class ATNightMode extends ATConfigItem {
    public boolean enable;
    public boolean autoState;
    public String startTime;
    public String endTime;

    public ATNightMode(byte[] value) {
        this.type = 12;
        if (value == null || value.length < 6) return;
        enable = value[0] != 0;
        autoState = value[1] != 0;
        startTime = timeText(value[2], value[3]);
        endTime = timeText(value[4], value[5]);
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isAutoState() {
        return autoState;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public byte[] encodeCmdBytes() {
        return new byte[0];
    }

    @Override
    public int countOfItem() {
        return 0;
    }

    @Override
    public String toString() {
        return "ATNightMode{enable=" + enable + ", autoState=" + autoState + ", startTime=" + startTime + ", endTime=" + endTime + "}";
    }
}
