/*
 * Holds an inclusive minimum and maximum calorie bound for a medal level and passes both through
 * an Android Parcel. writeToParcel, readFromParcel and the Parcel constructor all handle
 * minCalorie first, then maxCalorie.
 */
package com.hb.devices.bo.medal;

import android.os.Parcel;
import android.os.Parcelable;

public class MedalLevelRange implements Parcelable {
    public int minCalorie;
    public int maxCalorie;

    public MedalLevelRange() {
    }

    /**
     * Overwrites both bounds of an existing instance. MedalLevel nests this type through
     * writeParcelable and readParcelable, so this two-int layout must stay in step with
     * writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.minCalorie = source.readInt();
        this.maxCalorie = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.minCalorie);
        dest.writeInt(this.maxCalorie);
    }

    public MedalLevelRange(Parcel in) {
        this.minCalorie = in.readInt();
        this.maxCalorie = in.readInt();
    }

    public static final Parcelable.Creator<MedalLevelRange> CREATOR = new Parcelable.Creator<MedalLevelRange>() {
        @Override
        public MedalLevelRange createFromParcel(Parcel source) {
            return new MedalLevelRange(source);
        }

        @Override
        public MedalLevelRange[] newArray(int size) {
            return new MedalLevelRange[size];
        }
    };
}
