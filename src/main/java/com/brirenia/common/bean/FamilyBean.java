/*
 * Room entity and Parcelable for one family record: a generated row id, family and user ids,
 * creation time, invite code and invite expiry. A Parcel carries no field names, so the parcel
 * constructor, readFromParcel and writeToParcel must all use the order long, int, int, string,
 * int, string. CREATOR rebuilds instances through the parcel constructor. toString renders the
 * fields as a JSON-shaped string.
 */
package com.brirenia.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class FamilyBean implements Parcelable {
    /**
     * Room assigns a new id on insert when this is 0, which is the default for a fresh instance.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public int familyId;
    public int uid;
    public String create_time;
    public int invit_code;
    public String invit_expire_time;

    public FamilyBean() {
    }

    public FamilyBean(Parcel in) {
        id = in.readLong();
        familyId = in.readInt();
        uid = in.readInt();
        create_time = in.readString();
        invit_code = in.readInt();
        invit_expire_time = in.readString();
    }

    public static final Creator<FamilyBean> CREATOR = new Creator<FamilyBean>() {
        @Override
        public FamilyBean createFromParcel(Parcel in) {
            return new FamilyBean(in);
        }

        @Override
        public FamilyBean[] newArray(int size) {
            return new FamilyBean[size];
        }
    };

    @Override
    public String toString() {
        // Strings are wrapped in quotes as they stand, so a null create_time renders as
        // "create_time":"null".
        return "{" +
                "\"id\":" + id +
                ",\"familyId\":" + familyId +
                ",\"uid\":" + uid +
                ",\"create_time\":\"" + create_time + '"' +
                ",\"invit_code\":" + invit_code +
                ",\"invit_expire_time\":\"" + invit_expire_time + '"' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(familyId);
        dest.writeInt(uid);
        dest.writeString(create_time);
        dest.writeInt(invit_code);
        dest.writeString(invit_expire_time);
    }

    /**
     * Overwrites every field of an existing instance, reading in the order writeToParcel wrote
     * them.
     */
    public void readFromParcel(Parcel source) {
        id = source.readLong();
        familyId = source.readInt();
        uid = source.readInt();
        create_time = source.readString();
        invit_code = source.readInt();
        invit_expire_time = source.readString();
    }
}
