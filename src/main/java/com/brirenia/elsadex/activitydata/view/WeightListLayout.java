/*
 * Shows a list of SectionItems as a vertical stack of WeightItemLayout rows, rebuilding every row
 * each time setData is called.
 */
package com.brirenia.elsadex.activitydata.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.model.item.SectionItem;
import app.bluetooth.prompt.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 体重条目列表
 * </pre>
 */
public class WeightListLayout extends LinearLayout {

    /**
     * Internal copy of the last data passed in; getDatas returns this live list rather than the
     * caller's list.
     */
    public List<SectionItem> items;

    public WeightListLayout(Context context) {
        this(context, null);
    }

    public List<SectionItem> getDatas() {
        return this.items;
    }

    /**
     * Copies the entries into items and replaces every child view, so later changes to the
     * caller's list are not shown until setData is called again.
     */
    public void setData(List<SectionItem> data) {
        // When CommonUtil.isEmpty is true the items and rows already shown are cleared and the call returns.
        if (CommonUtil.isEmpty(data)) {
            this.items.clear();
            removeAllViews();
            return;
        }
        this.items.clear();
        this.items.addAll(data);
        removeAllViews();
        // Example: three items give three rows, and each row shows its divider according to that
        // item's isLast flag.
        for (int i = 0; i < this.items.size(); i++) {
            SectionItem mData = this.items.get(i);
            WeightItemLayout layout = new WeightItemLayout(getContext());
            // Setting a listener, even an empty one, makes each row clickable.
            layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            layout.setData(mData);
            addView(layout);
        }
    }

    public WeightListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        setOrientation(LinearLayout.VERTICAL);
        // Created in the constructor that the other two chain into, so items is never null when
        // setData runs.
        this.items = new ArrayList<>();
    }
}
