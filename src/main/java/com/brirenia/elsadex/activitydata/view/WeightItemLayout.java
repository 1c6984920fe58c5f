/*
 * Inflates weight_day_item into a FrameLayout row that holds a SectionItem and shows its divider
 * line unless the item is the last one.
 */
package com.brirenia.elsadex.activitydata.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brirenia.elsadex.activitydata.R;

import app.model.item.SectionItem;

/**
 * <pre>
 *     desc   : 体重条目
 * </pre>
 */
public class WeightItemLayout extends FrameLayout {

    /**
     * Starts as an empty SectionItem, so getData returns a non-null value before setData is
     * called.
     */
    public SectionItem data;
    public TextView tipsValueView;
    public View dividerLine;

    public WeightItemLayout(Context context) {
        this(context, null);
    }

    public SectionItem getData() {
        return data;
    }

    public WeightItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        // Passing this as the root attaches the inflated layout to the frame, so the lookups below
        // search inside it.
        View view = View.inflate(getContext(), R.layout.weight_day_item, this);
        tipsValueView = view.findViewById(R.id.tv_weight_day_item_tips_value);
        TextView itemValueView = view.findViewById(R.id.tv_weight_day_item_value);
        dividerLine = view.findViewById(R.id.iv_weight_day_item_line);
        data = new SectionItem();
    }

    public TextView getTv_weight_day_item_tips_value() {
        return tipsValueView;
    }

    /**
     * Only the divider reacts to the item; no text is set from it here, and a null item throws on
     * isLast.
     */
    public void setData(SectionItem data) {
        this.data = data;
        if (!data.isLast) {
            dividerLine.setVisibility(VISIBLE);
        } else {
            dividerLine.setVisibility(GONE);
        }
    }
}
