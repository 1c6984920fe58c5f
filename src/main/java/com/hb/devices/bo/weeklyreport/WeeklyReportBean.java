/*
 * Holds one day's figures for the weekly report and moves them across Android Parcel boundaries.
 * writeToParcel writes the fields in a fixed order. Both the Parcel constructor and readFromParcel
 * read them back in that same order, and CREATOR unparcels through the constructor. Any field that
 * is added, removed or retyped must be changed in all three places at once, or every later value
 * is read from the wrong offset.
 */
package com.hb.devices.bo.weeklyreport;

import android.os.Parcel;
import android.os.Parcelable;

public class WeeklyReportBean implements Parcelable {

    /**
     * 时间戳
     */
    public long date;
    /**
     * 当天总步数
     */
    public int totalSteps;
    /**
     * 日活跃小时数
     */
    public int totalActiveHours;

    public int totalTrainMins;

    public int totalTrainingCount;

    public int totalTrainingDuration;

    public int totalCalories;

    public int totalDistance;
    /**
     * 静息心率
     */
    public String restingHeart;

    public boolean hasSleep;
    /**
     * 平均体重
     */
    public int avgWeight;
    /**
     * 是否达成目标
     */
    public boolean hasAchieveTarget;


    public WeeklyReportBean() {
    }

    /**
     * Refills an existing instance in place from a parcel. Its read order mirrors writeToParcel
     * exactly and must stay in step with it and with the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.date = source.readLong();
        this.totalSteps = source.readInt();
        this.totalActiveHours = source.readInt();
        this.totalTrainMins = source.readInt();
        this.totalTrainingCount = source.readInt();
        this.totalTrainingDuration = source.readInt();
        this.totalCalories = source.readInt();
        this.totalDistance = source.readInt();
        this.restingHeart = source.readString();
        // Booleans travel as one byte: writeToParcel stores 1 or 0, and any non-zero byte reads
        // back as true.
        this.hasSleep = source.readByte() != 0;
        this.avgWeight = source.readInt();
        this.hasAchieveTarget = source.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order and types written here (one long, seven ints, a string, a byte, an int and a
        // byte) define the layout that both readers depend on.
        dest.writeLong(this.date);
        dest.writeInt(this.totalSteps);
        dest.writeInt(this.totalActiveHours);
        dest.writeInt(this.totalTrainMins);
        dest.writeInt(this.totalTrainingCount);
        dest.writeInt(this.totalTrainingDuration);
        dest.writeInt(this.totalCalories);
        dest.writeInt(this.totalDistance);
        dest.writeString(this.restingHeart);
        dest.writeByte(this.hasSleep ? (byte) 1 : (byte) 0);
        dest.writeInt(this.avgWeight);
        dest.writeByte(this.hasAchieveTarget ? (byte) 1 : (byte) 0);
    }

    public WeeklyReportBean(Parcel in) {
        this.date = in.readLong();
        this.totalSteps = in.readInt();
        this.totalActiveHours = in.readInt();
        this.totalTrainMins = in.readInt();
        this.totalTrainingCount = in.readInt();
        this.totalTrainingDuration = in.readInt();
        this.totalCalories = in.readInt();
        this.totalDistance = in.readInt();
        this.restingHeart = in.readString();
        this.hasSleep = in.readByte() != 0;
        this.avgWeight = in.readInt();
        this.hasAchieveTarget = in.readByte() != 0;
    }

    /**
     * Parcelable factory used by the framework and by typed-list readers such as
     * createTypedArrayList in the weekly total bean; it delegates to the Parcel constructor.
     */
    public static final Creator<WeeklyReportBean> CREATOR = new Creator<WeeklyReportBean>() {
        @Override
        public WeeklyReportBean createFromParcel(Parcel source) {
            return new WeeklyReportBean(source);
        }

        @Override
        public WeeklyReportBean[] newArray(int size) {
            return new WeeklyReportBean[size];
        }
    };
}
