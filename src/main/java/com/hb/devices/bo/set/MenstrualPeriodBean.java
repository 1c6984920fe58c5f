/*
 * Holds the settings for a period reminder and passes them between Android components, either
 * through a Parcel or through Java serialization. writeToParcel writes six values in order: the
 * switch as a byte, four ints, then the start date as a long. The Parcel constructor and
 * readFromParcel both read these back in that exact order. A new instance has the switch off, a
 * 28-day cycle lasting 5 days, a reminder 1 day ahead, a notify value of 20 * 60 = 1200, and a
 * start date set to the millisecond the object was created.
 */
package com.hb.devices.bo.set;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MenstrualPeriodBean implements Serializable, Parcelable {
    /** 开关 */
    public boolean onOff;
    /** 提前几天提醒 */
    public int advanceDay = 1;
    /** 月经持续几天 默认5天 */
    public int menstrualDays = 5;
    /** 月经周期 默认28天*/
    public int menstrualCycleDays = 28;
    /** 提醒时间*/
    public int notifyTime = 20 * 60;
    /** 经期开始日期*/
    public long startDate = System.currentTimeMillis();

    /**
     * Lets Android rebuild an instance from a Parcel through the Parcel constructor, and allocate
     * arrays of the requested size.
     */
    public static final Creator<MenstrualPeriodBean> CREATOR = new Creator<MenstrualPeriodBean>() {
        @Override
        public MenstrualPeriodBean createFromParcel(Parcel source) {
            return new MenstrualPeriodBean(source);
        }

        @Override
        public MenstrualPeriodBean[] newArray(int size) {
            return new MenstrualPeriodBean[size];
        }
    };

    /**
     * Keeps the defaults, including a startDate taken from the current time.
     */
    public MenstrualPeriodBean() {
    }


    /**
     * Refills an existing instance, reading in the order writeToParcel writes; the long must be
     * read last.
     */
    public void readFromParcel(Parcel source) {
        onOff = source.readByte() != 0;
        advanceDay = source.readInt();
        menstrualDays = source.readInt();
        menstrualCycleDays = source.readInt();
        notifyTime = source.readInt();
        startDate = source.readLong();
    }

    @Override
    public String toString() {
        // Lists every field except notifyTime, so that value never shows up in this string.
        StringBuilder builder = new StringBuilder("{");
        builder.append("\"onOff\":").append(onOff);
        builder.append(",\"advanceDay\":").append(advanceDay);
        builder.append(",\"menstrualDays\":").append(menstrualDays);
        builder.append(",\"menstrualCycleDays\":").append(menstrualCycleDays);
        builder.append(",\"startDate\":").append(startDate);
        builder.append('}');
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The switch is written as byte 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.onOff ? (byte) 1 : (byte) 0);
        dest.writeInt(this.advanceDay);
        dest.writeInt(this.menstrualDays);
        dest.writeInt(this.menstrualCycleDays);
        dest.writeInt(this.notifyTime);
        // startDate is written last and as a long, so readers must call readLong at that point.
        dest.writeLong(this.startDate);
    }

    /**
     * Field initializers run first, so the current-time startDate is replaced by the parcelled
     * value.
     */
    public MenstrualPeriodBean(Parcel in) {
        this.onOff = in.readByte() != 0;
        this.advanceDay = in.readInt();
        this.menstrualDays = in.readInt();
        this.menstrualCycleDays = in.readInt();
        this.notifyTime = in.readInt();
        this.startDate = in.readLong();
    }
}
