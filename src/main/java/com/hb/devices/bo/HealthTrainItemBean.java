/*
 * Holds one training's detailed figures for display and for passing through a Parcel.
 * getDistanceStr turns the metre distance into a kilometre label. The Parcel pair writes and reads
 * thirteen ints and strings, plus skipExpandBean, in one fixed order. heartRateZone, hasDetails,
 * isDownLoadItem and swimExpandBean are not parcelled, so they return at their defaults.
 */
package com.hb.devices.bo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.hb.devices.bo.jump.SkipExpandBean;

import app.bluetooth.prompt.LocaleUtils;

public class HealthTrainItemBean implements Parcelable {

    public int sportType = -1;// 运动类型
    public String tId;
    public String startTime = "";
    public String endTime = "";
    public int distance;//(单位：米)
    public int step;
    public int durations;
    public int calories;
    public int avgHrValue;//平均心率
    public int avgSpeed;
    public int avgStep;
    public int configType;

    public int isDownLoadItem;

    public String deviceType = "";//设备类型

    public String[] heartRateZone;

    public boolean hasDetails = false;//是否有详情数据

    public SwimExpandBean swimExpandBean;
    public SkipExpandBean skipExpandBean;

    public HealthTrainItemBean() {
    }

    /**
     * Uses the same formatting as the list row, so 2500 metres gives "2.50km" with the unit at 40%
     * size. A comma-decimal locale still works, since only the unit holds a "k".
     */
    public SpannableString getDistanceStr() {

        String mileageValue = String.format(LocaleUtils.getLocale(), "%.2f",
                (distance / 1000.0f)) + "km";
        SpannableString mileageStr = new SpannableString(mileageValue);
        mileageStr.setSpan(new RelativeSizeSpan(0.4f),
                mileageValue.indexOf("k"), mileageValue.length(), 0);
        return mileageStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must stay identical to the Parcel constructor below. Adding a field on one side
        // only shifts every later read.
        dest.writeInt(this.sportType);
        dest.writeString(this.tId);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.distance);
        dest.writeInt(this.step);
        dest.writeInt(this.durations);
        dest.writeInt(this.calories);
        dest.writeInt(this.avgHrValue);
        dest.writeInt(this.avgSpeed);
        dest.writeInt(this.avgStep);
        dest.writeInt(this.configType);
        dest.writeString(this.deviceType);
        // writeParcelable records the class name before the bean. A null skipExpandBean is stored
        // as a null marker, which readParcelable turns back into null.
        dest.writeParcelable(this.skipExpandBean, 0);
    }

    public HealthTrainItemBean(Parcel in) {
        this.sportType = in.readInt();
        this.tId = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.distance = in.readInt();
        this.step = in.readInt();
        this.durations = in.readInt();
        this.calories = in.readInt();
        this.avgHrValue = in.readInt();
        this.avgSpeed = in.readInt();
        this.avgStep = in.readInt();
        this.configType = in.readInt();
        this.deviceType = in.readString();
        // The current thread's context class loader resolves the class name stored for
        // skipExpandBean.
        this.skipExpandBean = in.readParcelable(Thread.currentThread().getContextClassLoader());
    }

    public static final Creator<HealthTrainItemBean> CREATOR = new Creator<HealthTrainItemBean>() {
        @Override
        public HealthTrainItemBean createFromParcel(Parcel source) {
            return new HealthTrainItemBean(source);
        }

        @Override
        public HealthTrainItemBean[] newArray(int size) {
            return new HealthTrainItemBean[size];
        }
    };
}
