/*
 * Pairs a date-time string with a blood-oxygen reading and moves them through a Parcel as a string
 * followed by an int.
 */
package com.hb.devices.bo;

import android.os.Parcel;
import android.os.Parcelable;

public class HeartOxygenBean implements Parcelable {


    /**
     * Starts as "" for a bean built with the no-arg constructor. After unparceling it is whatever
     * string was written, including null.
     */
    public String dateTime="";
    public int heartOxygen;



    public HeartOxygenBean() {

    }

    public void readFromParcel(Parcel parcel) {
        dateTime = parcel.readString();
        heartOxygen = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The string has to come first; both readers call readString before readInt.
        parcel.writeString(dateTime);
        parcel.writeInt(heartOxygen);
    }

    public static final Creator<HeartOxygenBean> CREATOR = new Creator<HeartOxygenBean>() {
        @Override
        public HeartOxygenBean createFromParcel(Parcel in) {
            return new HeartOxygenBean(in);
        }

        @Override
        public HeartOxygenBean[] newArray(int size) {
            return new HeartOxygenBean[size];
        }
    };

    public HeartOxygenBean(Parcel in) {
        dateTime = in.readString();
        heartOxygen = in.readInt();
    }
}
