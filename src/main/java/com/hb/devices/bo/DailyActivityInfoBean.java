/*
 * A day's total, a heart-data flag and a map of named integer values, which can be passed through
 * a Parcel. The map is a LinkedHashMap, so its entries keep insertion order. The parcel form
 * writes the size and then each key and value, so the reader rebuilds them in the same order.
 * startTime is not written to the parcel, so after a round trip it reads back as 0.
 */
package com.hb.devices.bo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class DailyActivityInfoBean implements Parcelable {
    public int totalValue;
    public boolean isHeartData;
    public Map<String, Integer> infoMap = new LinkedHashMap<>();

    public DailyActivityInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalValue);
        dest.writeByte(this.isHeartData ? (byte) 1 : (byte) 0);
        // The count goes first so the reading constructor knows how many key/value pairs follow.
        dest.writeInt(this.infoMap.size());
        for (Map.Entry<String, Integer> entry : this.infoMap.entrySet()) {
            dest.writeString(entry.getKey());
            // writeValue tags each value with its type, so a null value is written and read back
            // as null.
            dest.writeValue(entry.getValue());
        }
    }

    public DailyActivityInfoBean(Parcel in) {
        this.totalValue = in.readInt();
        this.isHeartData = in.readByte() != 0;
        int infoMapSize = in.readInt();
        // Rebuilt as a LinkedHashMap, so after unparceling the entries iterate in the order
        // they were written.
        this.infoMap = new LinkedHashMap<String, Integer>(infoMapSize);
        for (int i = 0; i < infoMapSize; i++) {
            String key = in.readString();
            // readValue returns Object, so this cast relies on only Integers having been written
            // into the map.
            Integer value = (Integer) in.readValue(Integer.class.getClassLoader());
            this.infoMap.put(key, value);
        }
    }

    public static final Creator<DailyActivityInfoBean> CREATOR = new Creator<DailyActivityInfoBean>() {
        @Override
        public DailyActivityInfoBean createFromParcel(Parcel source) {
            return new DailyActivityInfoBean(source);
        }

        @Override
        public DailyActivityInfoBean[] newArray(int size) {
            return new DailyActivityInfoBean[size];
        }
    };

    /** Start (ms) of the range the data was queried for; screens use it to drop stale replies. */
    public long startTime;
}
