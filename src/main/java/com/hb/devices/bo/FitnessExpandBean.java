/*
 * Carries two integer fitness figures through a Parcel. Both are written and read as plain ints in
 * a fixed order, and toString prints them as a compact object.
 */
package com.hb.devices.bo;

import android.os.Parcel;
import android.os.Parcelable;

public class FitnessExpandBean implements Parcelable {

    /**
     * Reads heartWorkout and then fitnessPoints, the same order as writeToParcel and the Parcel
     * constructor. Swapping them would exchange the two values.
     */
    public void readFromParcel(Parcel parcel) {
        heartWorkout = parcel.readInt();
        fitnessPoints = parcel.readInt();
    }

    public int heartWorkout;
    public int fitnessPoints;

    public FitnessExpandBean() {

    }

    @Override
    public String toString() {
        // Prints with no spaces; for example, 30 and 5 give {"heartWorkout":30,"fitnessPoints":5}.
        return new StringBuilder("{")
                .append("\"heartWorkout\":").append(heartWorkout)
                .append(",\"fitnessPoints\":").append(fitnessPoints).append('}')
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes exactly two ints; CREATOR rebuilds the bean from them through the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(heartWorkout);
        parcel.writeInt(fitnessPoints);
    }

    public FitnessExpandBean(Parcel in) {
        heartWorkout = in.readInt();
        fitnessPoints = in.readInt();
    }

    public static final Creator<FitnessExpandBean> CREATOR = new Creator<FitnessExpandBean>() {
        @Override
        public FitnessExpandBean createFromParcel(Parcel in) {
            return new FitnessExpandBean(in);
        }

        @Override
        public FitnessExpandBean[] newArray(int size) {
            return new FitnessExpandBean[size];
        }
    };
}
