/*
 * Carries one weight reading with two ordered maps of named float values, passing them between
 * Android components as a Parcelable. writeToParcel writes the weight, then both map sizes, then
 * each map's key/value pairs. The Parcel constructor reads them back in that same order.
 */
package com.hb.scale.bo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 体重详情数据
 */
public class DailyWeightInfoBean implements Parcelable {
    public float weight;
    /**
     * LinkedHashMap keeps insertion order, so pairs are written and rebuilt in the order they were
     * added.
     */
    public Map<String,Float> itemValues=new LinkedHashMap<>();
    public Map<String,Float> mainValues=new LinkedHashMap<>();

    public float bmi;


    public double minWeight;
    public double maxWeight;
    public DailyWeightInfoBean(){}

    public DailyWeightInfoBean(Parcel in){
        weight=in.readFloat();
        // Both counts come before any pairs because writeToParcel writes them back to back. A
        // count of zero skips its loop and leaves an empty map.
        int item=in.readInt();
        int main=in.readInt();
        itemValues=new LinkedHashMap<>(item);
        mainValues=new LinkedHashMap<>(main);
        for (int i = 0; i <item; i++) {
            String key=in.readString();
            // readValue pairs with writeValue, so a null Float written for a key reads back as
            // null.
            Float value=(Float)in.readValue(Float.class.getClassLoader());
        itemValues.put(key, value);
        }
        for (int i = 0; i <main; i++) {
            String key=in.readString();
            Float value=(Float)in.readValue(Float.class.getClassLoader());
            mainValues.put(key, value);
        }
    }

    public static final Parcelable.Creator<DailyWeightInfoBean> CREATOR = new Parcelable.Creator<DailyWeightInfoBean>(){

        public DailyWeightInfoBean createFromParcel(Parcel in) {
            return new DailyWeightInfoBean(in);
        }

        public DailyWeightInfoBean[] newArray(int size) {
            return new DailyWeightInfoBean[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(weight);
        // The constructor reads by position, so changing the order of these writes breaks it.
        dest.writeInt(itemValues.size());
        dest.writeInt(mainValues.size());
        for(Map.Entry<String,Float>entry:itemValues.entrySet()){
            dest.writeString(entry.getKey());
            dest.writeValue(entry.getValue());
        }
        for(Map.Entry<String,Float>entry:mainValues.entrySet()){
            dest.writeString(entry.getKey());
            dest.writeValue(entry.getValue());
        }
    }
}
