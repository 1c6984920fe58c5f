/*
 * Holds one display row: label, formatted text, unit, raw value and its index; isHeader is always
 * false, so it never acts as a section header.
 */
package com.brirenia.elsadex.activitydata.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

import java.io.Serializable;

public class WeightDetailBean extends JSectionEntity implements Serializable {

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
