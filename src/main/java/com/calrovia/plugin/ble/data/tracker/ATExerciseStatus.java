/*
 * Holds an exercise state code paired with the UTC time it applies to, as a plain mutable value
 * with getters, setters and a field-by-field toString.
 */
package com.calrovia.plugin.ble.data.tracker;

/**
 * @desc 运动状态
 */
public class ATExerciseStatus {


    /**
     * 运动状态
     */
    public int type;

    /**
     * 运动状态的UTC时间
     */
    public long utc;

    /**
     * Stores both values as given, with no range check on the state code or the time.
     */
    public ATExerciseStatus(int type, long utc) {
        this.type = type;
        this.utc = utc;
    }

    public int getType() {
        return type;
    }

    public long getUtc() {
        return utc;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUtc(long utc) {
        this.utc = utc;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ATExerciseStatus{");
        sb.append("type=").append(type);
        sb.append(", utc=").append(utc);
        sb.append('}');
        return sb.toString();
    }
}
