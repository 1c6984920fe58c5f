package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.tracker.config.ATConfigItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One sedentary reminder period: on, interval in minutes, start and end ("H:M"), repeat days and
 * vibration.
 */
public class ATSedentaryItem {
    public boolean enable;
    public int sedentaryTime;
    public String startTime;
    public String endTime;
    public List<ATWeekDay> repeatDay = new ArrayList<>();
    public ATVibrationMode vibrationMode = ATVibrationMode.Continuous;
    public int vibrationStrength1;
    public int vibrationStrength2;
    public int vibrationTime;

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setSedentaryTime(int sedentaryTime) {
        this.sedentaryTime = sedentaryTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setRepeatDay(List<ATWeekDay> repeatDay) {
        this.repeatDay = repeatDay;
    }

    public void setVibrationMode(ATVibrationMode vibrationMode) {
        this.vibrationMode = vibrationMode;
    }

    public void setVibrationStrength1(int vibrationStrength1) {
        this.vibrationStrength1 = vibrationStrength1;
    }

    public void setVibrationStrength2(int vibrationStrength2) {
        this.vibrationStrength2 = vibrationStrength2;
    }

    public void setVibrationTime(int vibrationTime) {
        this.vibrationTime = vibrationTime;
    }

    /**
     * on, interval (2), start (2), end (2), repeat mask, vibration mode, time and two strengths.
     */
    public byte[] toBytes() {
        byte[] start = ATConfigItem.timeBytes(startTime);
        byte[] end = ATConfigItem.timeBytes(endTime);
        return new byte[]{(byte) (enable ? 1 : 0), (byte) (sedentaryTime >> 8), (byte) sedentaryTime, start[0], start[1], end[0], end[1],
                (byte) ATWeekDay.toMask(repeatDay), (byte) vibrationMode.getValue(), (byte) vibrationTime,
                (byte) vibrationStrength1, (byte) vibrationStrength2};
    }

    @Override
    public String toString() {
        return "ATSedentaryItem{enable=" + enable + ", sedentaryTime=" + sedentaryTime + ", startTime=" + startTime
                + ", endTime=" + endTime + ", repeatDay=" + repeatDay + "}";
    }
}
