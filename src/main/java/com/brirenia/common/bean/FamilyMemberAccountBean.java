package com.brirenia.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brirenia.common.net.request.AccountBean;

/**
 * One family-group member as the family screens show it: the membership record, the member's
 * account and the extra data the member shares (average steps).
 */
public class FamilyMemberAccountBean implements Parcelable, Comparable<FamilyMemberAccountBean> {
    public FamilyMemberBean family_member = new FamilyMemberBean();
    public AccountBean user_info = new AccountBean();
    public FamilyMemberExpandData expandData = new FamilyMemberExpandData();

    public FamilyMemberAccountBean() {
    }

    public FamilyMemberAccountBean(Parcel in) {
        family_member = in.readParcelable(FamilyMemberBean.class.getClassLoader());
        user_info = in.readParcelable(AccountBean.class.getClassLoader());
        expandData = in.readParcelable(FamilyMemberExpandData.class.getClassLoader());
    }

    public static final Creator<FamilyMemberAccountBean> CREATOR = new Creator<FamilyMemberAccountBean>() {
        @Override
        public FamilyMemberAccountBean createFromParcel(Parcel in) {
            return new FamilyMemberAccountBean(in);
        }

        @Override
        public FamilyMemberAccountBean[] newArray(int size) {
            return new FamilyMemberAccountBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(family_member, flags);
        dest.writeParcelable(user_info, flags);
        dest.writeParcelable(expandData, flags);
    }

    /**
     * List order: by role (1 admin, 2, 3), then by member record id.
     */
    @Override
    public int compareTo(FamilyMemberAccountBean other) {
        if (family_member.role != other.family_member.role) {
            return Integer.compare(family_member.role, other.family_member.role);
        }
        return Integer.compare(family_member.memberId, other.family_member.memberId);
    }
}
