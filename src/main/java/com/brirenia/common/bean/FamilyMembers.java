/*
 * Parcelable bundle of a family's member list, its family record, the current member and two
 * counts. Nested objects are written with writeTypedList and writeParcelable and read back in the
 * same order, through FamilyMemberAccountBean.CREATOR and the nested types' class loaders. Fields
 * start as an empty list and blank beans, but parcel reads replace them, and a null list or bean
 * that was written comes back as null.
 */
package com.brirenia.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FamilyMembers implements Parcelable {
    public List<FamilyMemberAccountBean> members = new ArrayList<>();
    public FamilyBean familyBean = new FamilyBean();
    public FamilyMemberAccountBean currentMember = new FamilyMemberAccountBean();
    /**
     * Both counts are plain fields; nothing here keeps them in step with members.
     */
    public int membersCount = 0;
    public int chaperoneCount = 0;

    public FamilyMembers() {
    }

    public FamilyMembers(Parcel in) {
        // Reads must follow the write order: list, family, current member, then the two ints.
        members = in.createTypedArrayList(FamilyMemberAccountBean.CREATOR);
        // The class loader lets the Parcel resolve the concrete class named in the stream.
        familyBean = in.readParcelable(FamilyBean.class.getClassLoader());
        currentMember = in.readParcelable(FamilyMemberAccountBean.class.getClassLoader());
        membersCount = in.readInt();
        chaperoneCount = in.readInt();
    }

    public static final Creator<FamilyMembers> CREATOR = new Creator<FamilyMembers>() {
        @Override
        public FamilyMembers createFromParcel(Parcel in) {
            return new FamilyMembers(in);
        }

        @Override
        public FamilyMembers[] newArray(int size) {
            return new FamilyMembers[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(members);
        dest.writeParcelable(familyBean, flags);
        dest.writeParcelable(currentMember, flags);
        dest.writeInt(membersCount);
        dest.writeInt(chaperoneCount);
    }

    public void readFromParcel(Parcel source) {
        members = source.createTypedArrayList(FamilyMemberAccountBean.CREATOR);
        familyBean = source.readParcelable(FamilyBean.class.getClassLoader());
        currentMember = source.readParcelable(FamilyMemberAccountBean.class.getClassLoader());
        membersCount = source.readInt();
        chaperoneCount = source.readInt();
    }
}
