/*
 * Carries a list of JumpItemBean entries plus integer counters, and moves the counters across an
 * Android Parcel. Parcel reads are positional, so writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.hb.devices.bo.jump;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SkipExpandBean extends SkipExpandBaseBean implements Parcelable {
    public List<JumpItemBean> skipItemList;
    public int mostCount;//最多次数
    public int interruptCount;//中断次数
    public SkipExpandBean(){
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is mostCount, interruptCount, avgFreq, fastestFreq. The Parcel
        // constructor reads in exactly this order, so a field added here must be read back at the
        // same position.
        dest.writeInt(this.mostCount);
        dest.writeInt(this.interruptCount);
        dest.writeInt(this.avgFreq);
        dest.writeInt(this.fastestFreq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Restores the counters by position. avgFreq and fastestFreq are fields inherited from
     * SkipExpandBaseBean.
     */
    public SkipExpandBean(Parcel in) {
        this.mostCount = in.readInt();
        this.interruptCount = in.readInt();
        this.avgFreq = in.readInt();
        this.fastestFreq = in.readInt();
    }

    public static final Parcelable.Creator<SkipExpandBean> CREATOR = new Parcelable.Creator<SkipExpandBean>() {
        @Override
        public SkipExpandBean createFromParcel(Parcel source) {
            return new SkipExpandBean(source);
        }

        @Override
        public SkipExpandBean[] newArray(int size) {
            return new SkipExpandBean[size];
        }
    };

}
