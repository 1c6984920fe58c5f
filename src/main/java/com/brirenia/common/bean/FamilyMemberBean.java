/*
 * Room entity and Parcelable for one family membership: a generated row id, member, family and
 * user ids, role, chaperone, active, health and general status integers, a join time and an
 * extend_data string. writeToParcel, the parcel constructor and readFromParcel share one fixed
 * field order. Change all three together, or later reads shift into the wrong fields. CREATOR
 * builds instances through the parcel constructor.
 */
package com.brirenia.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class FamilyMemberBean implements Parcelable {
    /**
     * Room generates this id on insert while it is still 0.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public int memberId;
    public int familyId;
    public int uid;
    public int role;
    public int chaperone;
    public int active_status;
    public int health_status;
    public String join_time;
    public int status;
    public String extend_data;

    public FamilyMemberBean() {
    }

    public FamilyMemberBean(Parcel in) {
        // id is read as a long to match writeLong; reading it as an int would misalign every field
        // after it.
        id = in.readLong();
        memberId = in.readInt();
        familyId = in.readInt();
        uid = in.readInt();
        role = in.readInt();
        chaperone = in.readInt();
        active_status = in.readInt();
        health_status = in.readInt();
        join_time = in.readString();
        status = in.readInt();
        extend_data = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(memberId);
        dest.writeInt(familyId);
        dest.writeInt(uid);
        dest.writeInt(role);
        dest.writeInt(chaperone);
        dest.writeInt(active_status);
        dest.writeInt(health_status);
        dest.writeString(join_time);
        dest.writeInt(status);
        dest.writeString(extend_data);
    }

    /**
     * Refills this instance in place, using the same order as the parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        id = source.readLong();
        memberId = source.readInt();
        familyId = source.readInt();
        uid = source.readInt();
        role = source.readInt();
        chaperone = source.readInt();
        active_status = source.readInt();
        health_status = source.readInt();
        join_time = source.readString();
        status = source.readInt();
        extend_data = source.readString();
    }

    public static final Creator<FamilyMemberBean> CREATOR = new Creator<FamilyMemberBean>() {
        @Override
        public FamilyMemberBean createFromParcel(Parcel in) {
            return new FamilyMemberBean(in);
        }

        @Override
        public FamilyMemberBean[] newArray(int size) {
            return new FamilyMemberBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
