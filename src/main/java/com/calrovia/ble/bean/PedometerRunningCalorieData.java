package com.calrovia.ble.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Calories of a run per period.
 */
public class PedometerRunningCalorieData {
    public String deviceId;
    public long utc;
    public int remainCount;
    public int offset;
    public List calories = new ArrayList();

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getUtc() {
        return utc;
    }

    public void setUtc(long utc) {
        this.utc = utc;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public List getCalories() {
        return calories;
    }

    public void setCalories(List calories) {
        this.calories = calories;
    }

    @Override
    public String toString() {
        return "PedometerRunningCalorieData{" + "deviceId=" + deviceId + ", utc=" + utc + ", remainCount=" + remainCount + ", offset=" + offset + ", calories=" + calories + "}";
    }
}
