/*
 * Represents one achievement as an item for a sectioned list adapter from
 * BaseRecyclerViewAdapterHelper, holding its type, achievement time, achieved flag and achieved
 * count, and passes these through an Android Parcel. readFromParcel, the Parcel constructor and
 * writeToParcel share one field order: type, achieveTime, isAchieved as a byte, achievedCount.
 */
package com.hb.devices.bo.medal;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class AchievementBean extends JSectionEntity implements Parcelable {
    public int type;
    public String achieveTime = "";
    public boolean isAchieved = false;
    public int achievedCount = 0;

    public AchievementBean() {
    }

    /**
     * Always false, so the sectioned adapter treats every instance as a regular item rather than a
     * section header.
     */
    @Override
    public boolean isHeader() {
        return false;
    }

    /**
     * Refills an existing instance in the same order writeToParcel uses; achieveTime takes
     * whatever string was written, so its empty default is replaced.
     */
    public void readFromParcel(Parcel source) {
        this.type = source.readInt();
        this.achieveTime = source.readString();
        this.isAchieved = source.readByte() != 0;
        this.achievedCount = source.readInt();
    }

    /**
     * Builds a JSON-shaped string by hand, e.g.
     * {"type":3,"achieveTime":"","isAchieved":false,"achievedCount":0} for a fresh bean with type
     * 3.
     */
    @Override
    public String toString() {
        return "{" +
                "\"type\":" + type +
                ",\"achieveTime\":\"" + achieveTime + '\"' +
                ",\"isAchieved\":" + isAchieved +
                ",\"achievedCount\":" + achievedCount +
                '}';
    }

    public AchievementBean(Parcel in) {
        this.type = in.readInt();
        this.achieveTime = in.readString();
        this.isAchieved = in.readByte() != 0;
        this.achievedCount = in.readInt();
    }

    public static final Parcelable.Creator<AchievementBean> CREATOR = new Parcelable.Creator<AchievementBean>() {
        @Override
        public AchievementBean createFromParcel(Parcel source) {
            return new AchievementBean(source);
        }

        @Override
        public AchievementBean[] newArray(int size) {
            return new AchievementBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.achieveTime);
        // The flag travels as byte 1 or 0, and both readers turn any non-zero byte back into true.
        dest.writeByte(this.isAchieved ? (byte) 1 : (byte) 0);
        dest.writeInt(this.achievedCount);
    }
}
