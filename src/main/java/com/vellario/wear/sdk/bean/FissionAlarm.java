/*
 * Holds one alarm entry as a plain Serializable data object. Each constructor fills only a few
 * fields: the validity flag, the on/off state, the time value and the week code, plus the index
 * and a remark in some forms. Every other field must be set afterward through its setter. No
 * method checks or derives values, so each getter returns exactly what was last stored, and
 * toString prints every field for logging.
 */
package com.vellario.wear.sdk.bean;

import java.io.Serializable;

/**
 * Uses default Java serialization, so every field below, including remark, is written when the
 * object is serialized.
 */
public class FissionAlarm implements Serializable {

    private int index;
    private boolean alarmActive;
    private int type;
    private boolean open;
    private int alarmState;
    private boolean alarmDelayAlert;
    private int weekCode;
    private int bodyVersion;
    private int model;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int alertCount;
    private int alertedCount;
    private int alertIntervalTime;
    /**
     * remarkLength is stored on its own, and setRemark does not update it, so callers must keep it
     * consistent with remark themselves.
     */
    private int remarkLength;
    private int shakeType;
    private String remark;
    /**
     * Kept as an int rather than a boolean and stored exactly as passed; nothing in the class
     * limits its range.
     */
    private int isvalied;
    /**
     * times is a long stored as given, and no field is computed from it. Year, month, day, hour
     * and minute therefore stay 0 unless they are set separately.
     */
    private long times;


    /**
     * Fills five fields; all others keep Java defaults (0, false and a null remark) until their
     * setters run.
     */
    public FissionAlarm(int index, int isvalied, boolean open, long times, int weekCode) {
        this.index = index;
        this.isvalied = isvalied;
        this.open = open;
        this.weekCode = weekCode;
        this.times = times;
    }

    /**
     * Same as the five-argument form with the index, plus remark, which is stored as given and may
     * be null.
     */
    public FissionAlarm(int index, int isvalied, boolean open, long times, int weekCode, String remark) {
        this.index = index;
        this.isvalied = isvalied;
        this.open = open;
        this.weekCode = weekCode;
        this.times = times;
        this.remark=remark;
    }


    /**
     * Has no index parameter, so index stays 0 until setIndex is called.
     */
    public FissionAlarm(int isvalied, boolean open, long times, int weekCode, String remark) {
        this.isvalied = isvalied;
        this.open = open;
        this.weekCode = weekCode;
        this.times = times;
        this.remark=remark;
    }

    /**
     * No constructor sets bodyVersion, so it reads 0 until setBodyVersion is called.
     */
    public int getBodyVersion() {
        return bodyVersion;
    }

    public void setBodyVersion(int bodyVersion) {
        this.bodyVersion = bodyVersion;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * alarmActive is separate from open; no method ties the two together, and the constructors set
     * only open.
     */
    public boolean isAlarmActive() {
        return alarmActive;
    }

    public void setAlarmActive(boolean alarmActive) {
        this.alarmActive = alarmActive;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getAlarmState() {
        return alarmState;
    }

    public void setAlarmState(int alarmState) {
        this.alarmState = alarmState;
    }

    public boolean isAlarmDelayAlert() {
        return alarmDelayAlert;
    }

    public void setAlarmDelayAlert(boolean alarmDelayAlert) {
        this.alarmDelayAlert = alarmDelayAlert;
    }

    public int getWeekCode() {
        return weekCode;
    }

    public void setWeekCode(int weekCode) {
        this.weekCode = weekCode;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getAlertCount() {
        return alertCount;
    }

    public void setAlertCount(int alertCount) {
        this.alertCount = alertCount;
    }

    public int getAlertedCount() {
        return alertedCount;
    }

    public void setAlertedCount(int alertedCount) {
        this.alertedCount = alertedCount;
    }

    public int getAlertIntervalTime() {
        return alertIntervalTime;
    }

    public void setAlertIntervalTime(int alertIntervalTime) {
        this.alertIntervalTime = alertIntervalTime;
    }

    public int getRemarkLength() {
        return remarkLength;
    }

    public void setRemarkLength(int remarkLength) {
        this.remarkLength = remarkLength;
    }

    public int getShakeType() {
        return shakeType;
    }

    public void setShakeType(int shakeType) {
        this.shakeType = shakeType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIsvalied() {
        return isvalied;
    }

    public void setIsvalied(int isvalied) {
        this.isvalied = isvalied;
    }

    public long getTimes() {
        return times;
    }

    public void setTimes(long times) {
        this.times = times;
    }


    /**
     * Prints bodyVersion first and then every other field. remark is wrapped in single quotes, so
     * a null remark prints as 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "FissionAlarm{" +
                "bodyVersion=" + bodyVersion +
                ", index=" + index +
                ", alarmActive=" + alarmActive +
                ", type=" + type +
                ", open=" + open +
                ", alarmState=" + alarmState +
                ", alarmDelayAlert=" + alarmDelayAlert +
                ", weekCode=" + weekCode +
                ", model=" + model +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", hour=" + hour +
                ", minute=" + minute +
                ", alertCount=" + alertCount +
                ", alertedCount=" + alertedCount +
                ", alertIntervalTime=" + alertIntervalTime +
                ", remarkLength=" + remarkLength +
                ", shakeType=" + shakeType +
                ", remark='" + remark + '\'' +
                ", isvalied=" + isvalied +
                ", times=" + times +
                '}';
    }
}
