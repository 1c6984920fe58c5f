package com.calrovia.plugin.ble.data.tracker;

/**
 * One sleep stage: start and end (UTC seconds) and the state (1 awake, 2 light, 3 deep, 4 REM).
 */
public class ATSleepReportItem {
    public long startTime;
    public long endTime;
    public int state;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Length of the stage in minutes.
     */
    public int getDuration() {
        return (int) ((endTime - startTime) / 60);
    }

    @Override
    public String toString() {
        return "ATSleepReportItem{startTime=" + startTime + ", endTime=" + endTime + ", state=" + state + "}";
    }
}
