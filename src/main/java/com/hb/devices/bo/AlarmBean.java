/*
 * An alarm setting that can be sorted by time of day and passed through a Parcel. A new alarm
 * repeats on every weekday, with a vibration time of 30, an advance time of 30 and a snooze time
 * of 10. writeToParcel and the Parcel constructor must keep the same field order. The scenario
 * type is sent as its enum ordinal, with -1 for null.
 */
package com.hb.devices.bo;

import android.os.Parcel;
import android.os.Parcelable;

import app.device.enums.ScenarioType;

@SuppressWarnings("unused")
public class AlarmBean implements Comparable<AlarmBean> ,Parcelable{
    /** 闹钟id */
    public int id = -1;

    /** 闹钟标签 */
    public String title;

    /** 响铃模式（震动时间） */
    public int vibrationTime = 30;

    /** 场景模式 */
    public ScenarioType type = ScenarioType.TYPE_CUSTOMIZE;

    /** 闹钟提前时间 */
    public int lightSleepTime = 30;

    /** 是否开启小睡, true开启，false不开始 */
    public boolean smallSleepOnOff = true;

    /** 小睡时间 */
    public int smallSleepTime = 10;

    /** 闹钟触发时间：时 */
    public int alarmHour;

    /** 闹钟触发时间：分 */
    public int alarmMinute;

    /** 闹钟状态，开启:true，关闭:false */
    public boolean onOff;

    public boolean isRemove;

    public boolean lightSleepOnOff;

    /** 闹钟重复周期 */
    public boolean[] weekRepeat = new boolean[7];

    /** A reminder's day (ms), 0 when it has none. */
    public long date;

    /** How a reminder vibrates: the index of the chosen vibration mode. */
    public int shakeMode;

    /**
     * All seven weekday flags start true, so a new alarm repeats every day until a caller clears
     * some.
     */
    public AlarmBean() {
        for (int i = 0; i < 7; i++) {
            weekRepeat[i] = true;
        }
    }

    @Override
    public int compareTo(AlarmBean another) {
        // Orders by minutes since midnight: 07:30 gives 450 and 08:00 gives 480, so 07:30 sorts
        // first; date and weekdays play no part.
        return (alarmHour * 60 + alarmMinute) - (another.alarmHour * 60 + another.alarmMinute);
    }

    /** Switches the alarm on or off. */
    public void setState(boolean on) {
        onOff = on;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.vibrationTime);
        // The ordinal ties the parcel to the declaration order of ScenarioType; reordering that
        // enum changes which type is read back.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeInt(this.alarmHour);
        dest.writeInt(this.alarmMinute);
        dest.writeByte(this.onOff ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRemove ? (byte) 1 : (byte) 0);
        dest.writeByte(this.lightSleepOnOff ? (byte) 1 : (byte) 0);
        dest.writeInt(this.lightSleepTime);
        dest.writeByte(this.smallSleepOnOff ? (byte) 1 : (byte) 0);
        dest.writeInt(this.smallSleepTime);
        // writeBooleanArray stores the length as well, so createBooleanArray rebuilds an array of
        // the same size, and a null array comes back null.
        dest.writeBooleanArray(this.weekRepeat);
        dest.writeLong(this.date);
        dest.writeInt(this.shakeMode);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so any field added or moved
     * must change in both places.
     */
    public AlarmBean(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.vibrationTime = in.readInt();
        int tmpType = in.readInt();
        // -1 restores a null type, not the TYPE_CUSTOMIZE default.
        this.type = tmpType == -1 ? null : ScenarioType.values()[tmpType];
        this.alarmHour = in.readInt();
        this.alarmMinute = in.readInt();
        // Booleans travel as bytes; any non-zero byte reads as true.
        this.onOff = in.readByte() != 0;
        this.isRemove = in.readByte() != 0;
        this.lightSleepOnOff = in.readByte() != 0;
        this.lightSleepTime = in.readInt();
        this.smallSleepOnOff = in.readByte() != 0;
        this.smallSleepTime = in.readInt();
        this.weekRepeat = in.createBooleanArray();
        this.date = in.readLong();
        this.shakeMode = in.readInt();
    }

    public static final Creator<AlarmBean> CREATOR = new Creator<AlarmBean>() {
        @Override
        public AlarmBean createFromParcel(Parcel source) {
            return new AlarmBean(source);
        }

        @Override
        public AlarmBean[] newArray(int size) {
            return new AlarmBean[size];
        }
    };
}
