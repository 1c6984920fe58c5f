/*
 * Holds one quick-reply text with an id and a removal flag. It is parceled as int, string and one
 * byte, and printed as a compact object.
 */
package com.hb.devices.bo;

import android.os.Parcel;
import android.os.Parcelable;

public class QuickReplyBean implements Parcelable {
    /**
     * Defaults -1, "" and false apply only to beans built with the no-arg constructor; unparceling
     * overwrites all three.
     */
    public int id = -1;
    public String content = "";
    public boolean isRemove = false;

    public QuickReplyBean() {

    }
    public void readFromParcel(Parcel parcel) {
        id = parcel.readInt();
        content = parcel.readString();
        isRemove = parcel.readByte() != 0;
    }

    @Override
    public String toString() {
        // content is quoted and the rest are bare. For example, id 2 and content "ok" give
        // {"id":2,"content":"ok","isRemove":false}.
        return new StringBuilder("{")
                .append("\"id\":").append(id)
                .append(",\"content\":\"").append(content).append('"')
                .append(",\"isRemove\":").append(isRemove).append('}')
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(content);
        parcel.writeByte((byte) (isRemove ? 1 : 0));
    }

    public static final Creator<QuickReplyBean> CREATOR = new Creator<QuickReplyBean>() {
        @Override
        public QuickReplyBean createFromParcel(Parcel in) {
            return new QuickReplyBean(in);
        }

        @Override
        public QuickReplyBean[] newArray(int size) {
            return new QuickReplyBean[size];
        }
    };

    public QuickReplyBean(Parcel in) {
        id = in.readInt();
        content = in.readString();
        isRemove = in.readByte() != 0;
    }
}
