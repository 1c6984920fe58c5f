/*
 * Multi-type adapter for a filter list. Type 1 rows show a label with a tick when checked, and
 * type 2 is an add-account row whose text color depends on how many rows exist. The
 * bottomLineVisible flag changes how the dividers in both row types are drawn.
 */
package com.brirenia.elsadex.activitydata.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirenia.elsadex.activitydata.R;

import app.model.item.TypedItem;

import java.util.List;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<TypedItem, BaseViewHolder> {
    private int grayColor;
    private int greenColor;

    public MultipleItemQuickAdapter(List<TypedItem> data) {
        super(data);
        grayColor = Color.parseColor("#626262");
        greenColor = Color.parseColor("#72b849");
        // View type 1 inflates the normal filter row and view type 2 the add-account row.
        addItemType(1, R.layout.item_filter_normal);
        addItemType(2, R.layout.item_filter_add_account);
    }

    /**
     * Defaults to true for the single-argument constructor.
     */
    private boolean bottomLineVisible = true;

    public MultipleItemQuickAdapter(List<TypedItem> data, boolean bottomLineVisible) {
        super(data);
        grayColor = Color.parseColor("#626262");
        greenColor = Color.parseColor("#72b849");
        addItemType(1, R.layout.item_filter_normal);
        addItemType(2, R.layout.item_filter_add_account);
        this.bottomLineVisible = bottomLineVisible;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TypedItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setGone(R.id.img_tick, !item.checked);
                helper.setText(R.id.txt_title, item.label);
                // With the bottom line off, the divider is painted gray.
                if (!bottomLineVisible) {
                    helper.setBackgroundColor(R.id.v_item_filter_normal_dividing, grayColor);
                }
                break;
            case 2:
                // More than nine rows in total, the add row included, turns the text gray; for
                // example, ten rows give gray and nine give green.
                if (getData().size() > 9) {
                    helper.setTextColor(R.id.txt_title, grayColor);
                } else {
                    helper.setTextColor(R.id.txt_title, greenColor);
                }
                helper.setVisible(R.id.v_filter_add_account, bottomLineVisible);
                if (!bottomLineVisible) {
                    helper.setBackgroundColor(R.id.v_filter_add_account, grayColor);
                }
                break;
        }
    }
}
