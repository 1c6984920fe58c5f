/*
 * Holds one trend's headline figures (type, average, current value, yearly maximum, start, update
 * and real time bounds, unlock and read state) and lets them be serialized, sorted by trend type
 * and passed through Android Parcels. Writing and both read paths share one fixed field order,
 * with enums stored by ordinal and -1 standing for null.
 */
package com.brirenia.datamining.trend.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.hb.devices.po.trend.TrendTypeEnum;

import java.io.Serializable;

public class TrendMainBean implements Serializable, Comparable<TrendMainBean>, Parcelable {
    /**
     * Defaults to the isNull constant rather than null, so compareTo and isPaceAbout can run on a
     * freshly built bean.
     */
    public TrendTypeEnum trendType = TrendTypeEnum.isNull;
    public float avgValue;
    public String startTime = "";
    public String updateTime = "";
    public UnLockTypeEnum unLockStatus = UnLockTypeEnum.NOT_UNLOCK;
    public int hasRead;
    /**
     * Kept private behind isUp and setUp, unlike the other public fields; parceled as a single
     * byte, 1 for true.
     */
    private boolean isUp;
    public String realStartTime = "";
    public String realEndTime = "";
    public float currentValue;
    public float maxYearValue;
    public boolean isDemoData;

    public TrendMainBean() {
    }

    /**
     * True only for the four walk and run pace types, in either mile or kilometre form.
     */
    public boolean isPaceAbout() {
        return trendType == TrendTypeEnum.walkPaceMI || trendType == TrendTypeEnum.walkPaceKM
                || trendType == TrendTypeEnum.runPaceMI || trendType == TrendTypeEnum.runPaceKM;
    }


    public TrendMainBean(TrendTypeEnum trendType) {
        this.trendType = trendType;
    }

    public boolean isUp() {
        return isUp;
    }

    public void setUp(boolean up) {
        isUp = up;
    }

    /**
     * Orders beans by the rank TrendTypeEnum.getTrendSort gives each type's command, lower ranks
     * first. Both beans need a non-null trendType, or getCommand throws.
     */
    @Override
    public int compareTo(TrendMainBean o) {
        return TrendTypeEnum.getTrendSort(this.trendType.getCommand()) - TrendTypeEnum.getTrendSort(o.trendType.getCommand());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twelve fields. The order here must match readFromParcel and the Parcel
     * constructor exactly, because Parcel values carry no names. Enums are written as ordinals, so
     * reordering either enum's constants changes how written data reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.trendType == null ? -1 : this.trendType.ordinal());
        dest.writeInt(this.unLockStatus == null ? -1 : this.unLockStatus.ordinal());
        dest.writeFloat(this.avgValue);
        dest.writeFloat(this.currentValue);
        dest.writeString(this.startTime);
        dest.writeString(this.updateTime);
        dest.writeInt(this.hasRead);
        dest.writeByte(this.isUp ? (byte) 1 : (byte) 0);
        dest.writeString(this.realStartTime);
        dest.writeString(this.realEndTime);
        dest.writeFloat(this.maxYearValue);
        dest.writeByte(this.isDemoData ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing bean in the write order. An ordinal of -1 restores null, not the field
     * defaults.
     */
    public void readFromParcel(Parcel source) {
        int tmpTrendType = source.readInt();
        this.trendType = tmpTrendType == -1 ? null : TrendTypeEnum.values()[tmpTrendType];
        int tmpUnLockStatus = source.readInt();
        this.unLockStatus = tmpUnLockStatus == -1 ? null : UnLockTypeEnum.values()[tmpUnLockStatus];
        this.avgValue = source.readFloat();
        this.currentValue = source.readFloat();
        this.startTime = source.readString();
        this.updateTime = source.readString();
        this.hasRead = source.readInt();
        this.isUp = source.readByte() != 0;
        this.realStartTime = source.readString();
        this.realEndTime = source.readString();
        this.maxYearValue = source.readFloat();
        this.isDemoData = source.readByte() != 0;
    }

    /**
     * Used by CREATOR. It reads the same sequence as readFromParcel, so changing the field list
     * means updating all three methods together.
     */
    public TrendMainBean(Parcel in) {
        int tmpTrendType = in.readInt();
        this.trendType = tmpTrendType == -1 ? null : TrendTypeEnum.values()[tmpTrendType];
        int tmpUnLockStatus = in.readInt();
        this.unLockStatus = tmpUnLockStatus == -1 ? null : UnLockTypeEnum.values()[tmpUnLockStatus];
        this.avgValue = in.readFloat();
        this.currentValue = in.readFloat();
        this.startTime = in.readString();
        this.updateTime = in.readString();
        this.hasRead = in.readInt();
        this.isUp = in.readByte() != 0;
        this.realStartTime = in.readString();
        this.realEndTime = in.readString();
        this.maxYearValue = in.readFloat();
        this.isDemoData = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static creator; newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<TrendMainBean> CREATOR = new Parcelable.Creator<TrendMainBean>() {
        @Override
        public TrendMainBean createFromParcel(Parcel source) {
            return new TrendMainBean(source);
        }

        @Override
        public TrendMainBean[] newArray(int size) {
            return new TrendMainBean[size];
        }
    };
}
