/*
 * Carries one weight item, made of an id string, a weight and an integer type, across a Parcel.
 */
package com.hb.scale.bo;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthWeightItemBean implements Parcelable {
    public String wId;
    public double weight;
    public int type;
    public HealthWeightItemBean(){}

    /**
     * The read order must match writeToParcel: wId, weight, then type. A mismatch makes each read
     * take another field's data.
     */
    public HealthWeightItemBean(Parcel in){
        wId=in.readString();
        weight=in.readDouble();
        type=in.readInt();
    }

    public static final Parcelable.Creator<HealthWeightItemBean> CREATOR = new Parcelable.Creator<HealthWeightItemBean>(){

        public HealthWeightItemBean createFromParcel(Parcel in) {
            return new HealthWeightItemBean(in);
        }

        // Returns an array of nulls that the platform fills when it unparcels an array of these
        // items.
        public HealthWeightItemBean[] newArray(int size) {
            return new HealthWeightItemBean[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(wId);
        dest.writeDouble(weight);
        dest.writeInt(type);
    }
}
