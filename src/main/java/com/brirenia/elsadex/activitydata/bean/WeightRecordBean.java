/*
 * A list entry whose header status comes from the public isHeader flag, with selection and
 * last-item flags and an untyped extra payload.
 */
package com.brirenia.elsadex.activitydata.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

import java.io.Serializable;

public class WeightRecordBean extends JSectionEntity implements Serializable {

    public boolean isHeader;
    public boolean isSelected;
    public boolean isLast;

    public Object extra;

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
