/*
 * Carries a stride length, an action code and a timestamp, and can be passed between Android
 * components as a Parcelable. writeToParcel writes a float, an int and a long in that order, and
 * the Parcel constructor reads them back in the same order. The two must change together, because
 * a Parcel holds no field names and a mismatch would read the wrong values.
 */
package com.brirenia.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StrideCheckEntity implements Parcelable {

    public float length;

    public int action;

    public long lastTime;

    public int getAction() {
        return action;
    }

    public long getLastTime() {
        return lastTime;
    }

    public float getLength() {
        return length;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setLength(float length) {
        this.length = length;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.length);
        dest.writeInt(this.action);
        dest.writeLong(this.lastTime);
    }

    public StrideCheckEntity() {
    }

    public StrideCheckEntity(Parcel in) {
        this.length = in.readFloat();
        this.action = in.readInt();
        this.lastTime = in.readLong();
    }

    /**
     * CREATOR is the static field that Android looks up to rebuild instances, and it hands each
     * Parcel to the Parcel constructor.
     */
    public static final Creator<StrideCheckEntity> CREATOR = new Creator<StrideCheckEntity>() {
        @Override
        public StrideCheckEntity createFromParcel(Parcel source) {
            return new StrideCheckEntity(source);
        }

        @Override
        public StrideCheckEntity[] newArray(int size) {
            return new StrideCheckEntity[size];
        }
    };
}
