package com.teldazo.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The date is split into year, month and day ints. items starts as an empty list, never null on a
 * new instance, and toString prints every item.
 */
public class HealthHeartRateV2 implements Serializable {
    public int year;
    public int month;
    public int day;
    public int sliceHr;
    public int minHr;
    public int maxHr;
    public int currentHr;

    public List<HealthHeartRateItemV2> items = new ArrayList<>();

    @Override
    public String toString() {
        return "HealthHeartRateV2{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", sliceHr=" + sliceHr +
                ", minHr=" + minHr +
                ", maxHr=" + maxHr +
                ", currentHr=" + currentHr +
                ", items=" + items +
                '}';
    }
}
