/*
 * Parcelable pair of an average step count and a long step-update time, with a JSON-shaped
 * toString. writeToParcel writes the int before the long, and both the parcel constructor and
 * readFromParcel read them in that order.
 */
package com.brirenia.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FamilyMemberExpandData implements Parcelable {
    public int avgSteps;
    public long updateStepsTime;

    public FamilyMemberExpandData() {
    }

    public FamilyMemberExpandData(Parcel in) {
        avgSteps = in.readInt();
        updateStepsTime = in.readLong();
    }

    public static final Creator<FamilyMemberExpandData> CREATOR = new Creator<FamilyMemberExpandData>() {
        @Override
        public FamilyMemberExpandData createFromParcel(Parcel in) {
            return new FamilyMemberExpandData(in);
        }

        @Override
        public FamilyMemberExpandData[] newArray(int size) {
            return new FamilyMemberExpandData[size];
        }
    };

    @Override
    public String toString() {
        // Both values are numbers and are left unquoted, so 8000 and 0 give
        // {"avgSteps":8000,"updateStepsTime":0}.
        return "{" +
                "\"avgSteps\":" + avgSteps +
                ",\"updateStepsTime\":" + updateStepsTime +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(avgSteps);
        dest.writeLong(updateStepsTime);
    }

    /**
     * Refills an existing instance instead of allocating a new one.
     */
    public void readFromParcel(Parcel source) {
        avgSteps = source.readInt();
        updateStepsTime = source.readLong();
    }
}
