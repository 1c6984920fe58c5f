/*
 * Holds one family-member record from a network response and converts it to the local
 * FamilyMemberBean. It can also travel inside an Android Parcel. writeToParcel, the Parcel
 * constructor and readFromParcel must all handle the fields in the same order: eight ints and two
 * strings, with join_time read between health_status and status.
 */
package com.brirenia.common.net.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.brirenia.common.bean.FamilyMemberBean;

public class FamilyMemberResult implements Parcelable {


    public int id;
    public int family_id;
    public int uid;
    public int role;
    public int chaperone;
    public int active_status;
    public int health_status;
    public String join_time;
    public int status;
    public String extend_data;


    public FamilyMemberResult() {
    }

    /**
     * Refills an existing instance from a parcel instead of building a new one. It consumes values
     * in exactly the order writeToParcel writes them, so any added field must go in the same
     * position in all three parcel methods.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.family_id = source.readInt();
        this.uid = source.readInt();
        this.role = source.readInt();
        this.chaperone = source.readInt();
        this.active_status = source.readInt();
        this.health_status = source.readInt();
        this.join_time = source.readString();
        this.status = source.readInt();
        this.extend_data = source.readString();

    }

    /**
     * Copies every field one-to-one into a new bean. Only two names change: id becomes memberId
     * and family_id becomes familyId.
     */
    public FamilyMemberBean toLocalBean() {
        FamilyMemberBean familyMemberBean = new FamilyMemberBean();
        familyMemberBean.memberId = id;
        familyMemberBean.familyId = family_id;
        familyMemberBean.uid = uid;
        familyMemberBean.role = role;
        familyMemberBean.chaperone = chaperone;
        familyMemberBean.active_status = active_status;
        familyMemberBean.health_status = health_status;
        familyMemberBean.join_time = join_time;
        familyMemberBean.status = status;
        familyMemberBean.extend_data = extend_data;
        return familyMemberBean;
    }

    /**
     * Returns zero because the object holds only ints and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format that the Parcel constructor and readFromParcel read
        // back, so reordering any line here breaks both of them.
        dest.writeInt(this.id);
        dest.writeInt(this.family_id);
        dest.writeInt(this.uid);
        dest.writeInt(this.role);
        dest.writeInt(this.chaperone);
        dest.writeInt(this.active_status);
        dest.writeInt(this.health_status);
        dest.writeString(this.join_time);
        dest.writeInt(this.status);
        dest.writeString(this.extend_data);
    }

    public FamilyMemberResult(Parcel in) {
        this.id = in.readInt();
        this.family_id = in.readInt();
        this.uid = in.readInt();
        this.role = in.readInt();
        this.chaperone = in.readInt();
        this.active_status = in.readInt();
        this.health_status = in.readInt();
        this.join_time = in.readString();
        this.status = in.readInt();
        this.extend_data = in.readString();
    }

    /**
     * Android uses this static field to rebuild instances and arrays when unparceling, and it
     * delegates to the Parcel constructor.
     */
    public static final Creator<FamilyMemberResult> CREATOR = new Creator<FamilyMemberResult>() {
        @Override
        public FamilyMemberResult createFromParcel(Parcel source) {
            return new FamilyMemberResult(source);
        }

        @Override
        public FamilyMemberResult[] newArray(int size) {
            return new FamilyMemberResult[size];
        }
    };

}
