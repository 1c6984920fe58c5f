package com.calrovia.plugin.ble.data.tracker.config;

/**
 * Do-not-disturb as the watch reports it: on, automatic, start and end ("H:M").
 */
public class ATDisturbMode extends ATConfigItem {
    public boolean status;
    public boolean autoState;
    public String startTime;
    public String endTime;

    public ATDisturbMode(byte[] value) {
        this.type = 13;
        if (value == null || value.length < 6) return;
        status = value[0] != 0;
        autoState = value[1] != 0;
        startTime = timeText(value[2], value[3]);
        endTime = timeText(value[4], value[5]);
    }

    public boolean isStatus() {
        return status;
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
        return "ATDisturbMode{status=" + status + ", autoState=" + autoState + ", startTime=" + startTime + ", endTime=" + endTime + "}";
    }
}
