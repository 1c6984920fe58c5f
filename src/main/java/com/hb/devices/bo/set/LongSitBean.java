package com.hb.devices.bo.set;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Sedentary reminder: on/off, the daily window and the reminder interval in minutes.
 */
public class LongSitBean implements Parcelable {
    public boolean onOff;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public int interval;

    public LongSitBean() {
    }

    protected LongSitBean(Parcel in) {
        onOff = in.readByte() != 0;
        startHour = in.readInt();
        startMinute = in.readInt();
        endHour = in.readInt();
        endMinute = in.readInt();
        interval = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (onOff ? 1 : 0));
        dest.writeInt(startHour);
        dest.writeInt(startMinute);
        dest.writeInt(endHour);
        dest.writeInt(endMinute);
        dest.writeInt(interval);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LongSitBean> CREATOR = new Creator<LongSitBean>() {
        @Override
        public LongSitBean createFromParcel(Parcel in) {
            return new LongSitBean(in);
        }

        @Override
        public LongSitBean[] newArray(int size) {
            return new LongSitBean[size];
        }
    };
}
