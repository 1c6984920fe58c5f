/*
 * Holds summary numbers for several days of sleep and a map from string keys to lists of sleep
 * entries, and moves them through a Parcel. The three ints are written first, then the map size,
 * then each key followed by its typed list. Both readFromParcel and the Parcel constructor rebuild
 * the map in that same sequence.
 */
package com.hb.devices.bo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SleepInfoDaysBean implements Parcelable {

    public int totalValue;
    public int avg;
    public int sleepCount;
    /**
     * A LinkedHashMap keeps insertion order, so writeToParcel walks the entries in the order they
     * were put. The readers restore that order.
     */
    public Map<String, List<SleepTimeBean>> infoMap = new LinkedHashMap<>();



    public void readFromParcel(Parcel parcel) {
        totalValue = parcel.readInt();
        avg = parcel.readInt();
        sleepCount = parcel.readInt();
        // This count has to be read before any entry, because it is the only record of how many
        // key and list pairs follow.
        int count = parcel.readInt();
        // Rebuilt as a LinkedHashMap sized to count, so iteration follows the written order. A
        // negative count makes this constructor throw IllegalArgumentException.
        infoMap = new LinkedHashMap<>(count);
        for (int i = 0; i < count; i++) {
            String key = parcel.readString();
            // SleepTimeBean.CREATOR rebuilds each element, because writeTypedList stores no class
            // names.
            List<SleepTimeBean> newList = parcel.createTypedArrayList(SleepTimeBean.CREATOR);
            infoMap.put(key, newList);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(totalValue);
        parcel.writeInt(avg);
        parcel.writeInt(sleepCount);
        parcel.writeInt(infoMap.size());
        for (Map.Entry<String, List<SleepTimeBean>> temp : infoMap.entrySet()) {
            parcel.writeString(temp.getKey());
            parcel.writeTypedList(temp.getValue());
        }
    }


    public SleepInfoDaysBean() {
    }

    public static final Creator<SleepInfoDaysBean> CREATOR = new Creator<SleepInfoDaysBean>() {
        @Override
        public SleepInfoDaysBean createFromParcel(Parcel in) {
            return new SleepInfoDaysBean(in);
        }

        @Override
        public SleepInfoDaysBean[] newArray(int size) {
            return new SleepInfoDaysBean[size];
        }
    };

    /**
     * Repeats readFromParcel's reads in the same order; CREATOR reaches the bean through this
     * constructor.
     */
    public SleepInfoDaysBean(Parcel in) {
        totalValue = in.readInt();
        avg = in.readInt();
        sleepCount = in.readInt();
        int count = in.readInt();
        infoMap = new LinkedHashMap<>(count);
        for (int i = 0; i < count; i++) {
            String key = in.readString();
            List<SleepTimeBean> newList = in.createTypedArrayList(SleepTimeBean.CREATOR);
            infoMap.put(key, newList);
        }
    }

}
