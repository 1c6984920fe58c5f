/*
 * Arranges TrainingTabItemView items as a vertical stack of horizontal rows, each holding up to
 * rowCount items in list order.
 */
package com.brirenia.elsadex.rentafen.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.bluetooth.prompt.ui.DisplayUtils;

import java.util.List;

public class TrainingTabLayout extends LinearLayout {

    private int rowCount = 3;

    public TrainingTabLayout(Context context) {
        super(context);
        init();
    }

    public TrainingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    /**
     * Rebuilds every row on each call, with rowCount setting how many items share a row. With 7
     * items and rowCount 3, i takes 0, 3 and 6, giving rows of 3, 3 and 1. rowCount must be
     * positive, since i advances by it.
     */
    public void setItems(List<TrainingTabItemView> itemList, int rowCount) {
        this.rowCount = rowCount;
        removeAllViews();
        if (itemList == null || itemList.size() <= 0) {
            return;
        }
        int size = itemList.size();
        int colCount = 0;
        for (int i = 0; i < size; i += rowCount) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(HORIZONTAL);
            for(int j = 0; j < rowCount; j++){
                colCount = i + j;
                // Ends the last row early when the size is not a multiple of rowCount.
                if(colCount >= size){
                    break;
                }
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                params.topMargin = DisplayUtils.dpToPx(5f);
                TrainingTabItemView itemView = itemList.get(colCount);
                // A view can have only one parent, so an item still attached from an earlier call
                // is detached first; otherwise addView would throw.
                if (itemView.getParent() != null){
                    ((ViewGroup)itemView.getParent()).removeView(itemView);
                }
                layout.addView(itemList.get(colCount), params);
            }
            addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

}
