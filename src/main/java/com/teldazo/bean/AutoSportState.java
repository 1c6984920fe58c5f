/*
 * Two plain ints, state and m, that can be passed as Serializable or through a Parcel, with a
 * toString that prints both.
 */
package com.teldazo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

@SuppressWarnings("all")
public class AutoSportState implements Serializable, Parcelable
{
    public int state;
    public int m;

    @Override
    public String toString()
    {
        return "AutoSportState{" +
                "state=" + state +
                ", m=" + m +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes state, then m; the Parcel constructor reads them back in that same order, so the
        // two must change together.
        dest.writeInt(this.state);
        dest.writeInt(this.m);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The no-argument constructor leaves both fields at 0.
     */
    public AutoSportState()
    {
    }

    public AutoSportState(Parcel in)
    {
        this.state = in.readInt();
        this.m = in.readInt();
    }

    public static final Parcelable.Creator<AutoSportState> CREATOR = new Parcelable.Creator<AutoSportState>()
    {

        @Override
        public AutoSportState createFromParcel(Parcel source)
        {
            return new AutoSportState(source);
        }

        @Override
        public AutoSportState[] newArray(int size)
        {
            return new AutoSportState[size];
        }
    };
}
