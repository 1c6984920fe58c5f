/*
 * Bundles a list of MedalRecord entries with a total and last fitness score and a last date, and
 * moves them through an Android Parcel. The list is written first with writeTypedList and rebuilt
 * with MedalRecord.CREATOR, followed by the two doubles and the date string in fixed order.
 */
package com.hb.devices.bo.medal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MedalRecordsUpload implements Parcelable {
    public List<MedalRecord> medalRecords = new ArrayList<>();
    public double totalFitnessScore;
    public double lastFitnessScore;
    public String lastDate;

    /**
     * Starts with an empty list, zero scores and an empty date, so a fresh instance has no null
     * fields.
     */
    public MedalRecordsUpload() {
        this.totalFitnessScore = 0;
        this.lastFitnessScore = 0;
        this.lastDate = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        // Replaces the list with a new ArrayList built from the parcel. If a null list was
        // written, createTypedArrayList returns null.
        this.medalRecords = source.createTypedArrayList(MedalRecord.CREATOR);
        this.totalFitnessScore = source.readDouble();
        this.lastFitnessScore = source.readDouble();
        this.lastDate = source.readString();
    }

    /**
     * The list part relies on List.toString, which wraps each MedalRecord.toString in brackets. A
     * fresh instance prints
     * {"medalRecords":[],"totalFitnessScore":0.0,"lastFitnessScore":0.0,"lastDate":""}.
     */
    @Override
    public String toString() {
        return "{" +
                "\"medalRecords\":" + medalRecords +
                ",\"totalFitnessScore\":" + totalFitnessScore +
                ",\"lastFitnessScore\":" + lastFitnessScore +
                ",\"lastDate\":\"" + lastDate + '\"' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the size and then each record without its class name, which is why
        // the readers must supply MedalRecord.CREATOR.
        dest.writeTypedList(this.medalRecords);
        dest.writeDouble(this.totalFitnessScore);
        dest.writeDouble(this.lastFitnessScore);
        dest.writeString(this.lastDate);
    }

    public MedalRecordsUpload(Parcel in) {
        this.medalRecords = in.createTypedArrayList(MedalRecord.CREATOR);
        this.totalFitnessScore = in.readDouble();
        this.lastFitnessScore = in.readDouble();
        this.lastDate = in.readString();
    }

    public static final Parcelable.Creator<MedalRecordsUpload> CREATOR = new Parcelable.Creator<MedalRecordsUpload>() {
        @Override
        public MedalRecordsUpload createFromParcel(Parcel source) {
            return new MedalRecordsUpload(source);
        }

        @Override
        public MedalRecordsUpload[] newArray(int size) {
            return new MedalRecordsUpload[size];
        }
    };
}
