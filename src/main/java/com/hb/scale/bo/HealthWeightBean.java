/*
 * Carries one weight reading, with the device's name, type and MAC address and a uuid, across a
 * Parcel field by field.
 */
package com.hb.scale.bo;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthWeightBean implements Parcelable {
    public double weight;
    public String deviceName;
    public String deviceType;
    public String deviceMac;
    public String uuid="";
    public HealthWeightBean(){}

    /**
     * Reads weight, name, type, MAC and uuid in the exact order writeToParcel writes them. Any
     * reordering shifts every later value.
     */
    public HealthWeightBean(Parcel in){
        weight=in.readDouble();
        deviceName=in.readString();
        deviceType=in.readString();
        deviceMac=in.readString();
        uuid=in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild the object from a parcel, so
     * its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<HealthWeightBean> CREATOR = new Parcelable.Creator<HealthWeightBean>(){

        public HealthWeightBean createFromParcel(Parcel in) {
            return new HealthWeightBean(in);
        }

        public HealthWeightBean[] newArray(int size) {
            return new HealthWeightBean[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(weight);
        dest.writeString(deviceName);
        dest.writeString(deviceType);
        dest.writeString(deviceMac);
        dest.writeString(uuid);
    }
}
