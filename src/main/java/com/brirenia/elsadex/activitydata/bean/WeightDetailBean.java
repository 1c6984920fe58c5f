package com.brirenia.elsadex.activitydata.bean;

import i.g.a.c.a.b.a_2;

import java.io.Serializable;

public class WeightDetailBean extends a_2 implements Serializable {

    /**
     * Always false, so every detail row is a normal item.
     */
    @Override
    public boolean isHeader() {
        return false;
    }

    public double realVal;
    public String val;
    public String unit;
    public String name;
    public int position;
}
