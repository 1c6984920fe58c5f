/*
 * An alarm record. Its defaults are 07:00, type and mode 1, duration 10, a preset content text,
 * and all seven weekdays set to 1. It can travel as Serializable or through a Parcel.
 * writeToParcel and the Parcel constructor handle the same eight fields in the same order.
 * toString prints all of them, with the weekday array expanded.
 */
package com.teldazo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Arrays;

@SuppressWarnings("all")
public class Alarm implements Serializable, Parcelable
{
    public int hour = 7;
    public int min = 0;
    public int type = 1;
    public int mode = 1;
    public int duration = 10;
    public String content = "起床";
    //第08位 = 闹钟保存(置1) / 删除(默认置0)
    public int state = 1;
    public int[] weeks = {1, 1, 1, 1, 1, 1, 1};

    @Override
    public String toString()
    {
        return "Alarm{" +
                "hour=" + hour +
                ", min=" + min +
                ", type=" + type +
                ", mode=" + mode +
                ", duration=" + duration +
                ", content='" + content + '\'' +
                ", state=" + state +
                ", weeks=" + Arrays.toString(weeks) +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.hour);
        dest.writeInt(this.min);
        dest.writeInt(this.type);
        dest.writeInt(this.mode);
        dest.writeInt(this.duration);
        dest.writeString(this.content);
        dest.writeInt(this.state);
        // writeIntArray stores the length, so createIntArray rebuilds an array of the same size,
        // and a null weeks comes back null.
        dest.writeIntArray(this.weeks);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public Alarm()
    {
    }

    /**
     * Reads in write order (hour, min, type, mode, duration, content, state, weeks), so any change
     * must be made to both methods.
     */
    public Alarm(Parcel in)
    {
        this.hour = in.readInt();
        this.min = in.readInt();
        this.type = in.readInt();
        this.mode = in.readInt();
        this.duration = in.readInt();
        this.content = in.readString();
        this.state = in.readInt();
        this.weeks = in.createIntArray();
    }

    public static final Parcelable.Creator<Alarm> CREATOR = new Parcelable.Creator<Alarm>()
    {

        @Override
        public Alarm createFromParcel(Parcel source)
        {
            return new Alarm(source);
        }

        @Override
        public Alarm[] newArray(int size)
        {
            return new Alarm[size];
        }
    };
}
