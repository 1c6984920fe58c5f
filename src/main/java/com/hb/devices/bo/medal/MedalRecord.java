/*
 * Holds one medal record (first and last time, type, achieved flag, count and sort key), converts
 * it to and from HbMedalRecord, and moves it through an Android Parcel. The achieved flag is an
 * int 1 or 0 here and a boolean in HbMedalRecord. Converting from HbMedalRecord recomputes sort
 * with AchievementType.getSort.
 */
package com.hb.devices.bo.medal;

import android.os.Parcel;
import android.os.Parcelable;

import com.hb.devices.po.medal.HbMedalRecord;

public class MedalRecord implements Parcelable {
    public String firstTime;
    public String lastTime;
    public int achievementType;
    public int isAchieved;
    public int count;
    public int sort;

    public MedalRecord() {
    }

    /**
     * A null input still yields a new HbMedalRecord with its defaults. sort is not carried over,
     * and only an isAchieved of exactly 1 becomes true, so 2 maps to false.
     */
    public static HbMedalRecord convertHBMedal(MedalRecord medalRecord) {
        HbMedalRecord hbMedalRecord = new HbMedalRecord();
        if (medalRecord != null) {
            hbMedalRecord.achievementType = medalRecord.achievementType;
            hbMedalRecord.count = medalRecord.count;
            hbMedalRecord.lastTime = medalRecord.lastTime;
            hbMedalRecord.firstTime = medalRecord.firstTime;
            hbMedalRecord.isAchieved = medalRecord.isAchieved == 1;
        }
        return hbMedalRecord;
    }

    /**
     * A null input gives a record with null times and zero numbers. Otherwise sort comes from the
     * type, e.g. 401 gives 101 and any code of 1000 or more gives 0.
     */
    public static MedalRecord convertMedal(HbMedalRecord medalRecord) {
        MedalRecord record = new MedalRecord();
        if (medalRecord != null) {
            record.achievementType = medalRecord.achievementType;
            record.count = medalRecord.count;
            record.lastTime = medalRecord.lastTime;
            record.firstTime = medalRecord.firstTime;
            record.isAchieved = medalRecord.isAchieved ? 1 : 0;
            record.sort = AchievementType.getSort(record.achievementType);
        }
        return record;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads firstTime, lastTime, achievementType, isAchieved, count, sort: the same order
     * writeToParcel writes and the Parcel constructor reads. Reordering any one of these breaks
     * the others.
     */
    public void readFromParcel(Parcel source) {
        this.firstTime = source.readString();
        this.lastTime = source.readString();
        this.achievementType = source.readInt();
        this.isAchieved = source.readInt();
        this.count = source.readInt();
        this.sort = source.readInt();
    }

    /**
     * Produces a JSON-shaped object, which MedalRecordsUpload.toString embeds for each entry when
     * it prints its list.
     */
    @Override
    public String toString() {
        return "{" +
                "\"firstTime\":\"" + firstTime + '\"' +
                ",\"lastTime\":\"" + lastTime + '\"' +
                ",\"achievementType\":" + achievementType +
                ",\"isAchieved\":" + isAchieved +
                ",\"count\":" + count +
                ",\"sort\":" + sort +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstTime);
        dest.writeString(this.lastTime);
        dest.writeInt(this.achievementType);
        dest.writeInt(this.isAchieved);
        dest.writeInt(this.count);
        dest.writeInt(this.sort);
    }

    public MedalRecord(Parcel in) {
        this.firstTime = in.readString();
        this.lastTime = in.readString();
        this.achievementType = in.readInt();
        this.isAchieved = in.readInt();
        this.count = in.readInt();
        this.sort = in.readInt();
    }

    public static final Parcelable.Creator<MedalRecord> CREATOR = new Parcelable.Creator<MedalRecord>() {
        @Override
        public MedalRecord createFromParcel(Parcel source) {
            return new MedalRecord(source);
        }

        @Override
        public MedalRecord[] newArray(int size) {
            return new MedalRecord[size];
        }
    };
}
