package com.brirenia.elsadex.activitydata.bean;

import i.g.a.c.a.b.a_2;

import java.io.Serializable;

public class WeightRecordBean extends a_2 implements Serializable {

    public boolean isHeader;
    public boolean isSelected;
    public boolean isLast;

    public Object extra;

    /**
     * Header status comes from the public isHeader field, false by default.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
