package com.calrovia.ble.bean;

/**
 * A behaviour reminder (drink, stand up) of a pedometer.
 */
public class BehaviorRemindInfo {
    public boolean enable;
    public int type;
    public String startTime;
    public String endTime;
    public int interval;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    @Override
    public String toString() {
        return "BehaviorRemindInfo{" + "enable=" + enable + ", type=" + type + ", startTime=" + startTime + ", endTime=" + endTime + ", interval=" + interval + "}";
    }
}
