/*
 * Shows color swatches for a digital dial, each drawn with a top and bottom color inside a stroke
 * ring that marks the selected one. refreshSelection sets each item's selected flag from the clock
 * dial's colorIndex and rebinds every row, and getSelectedPosition reads that flag back.
 */
package com.brirenia.elsadex.settings.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.devices.bo.clockdial.BuildColorBean;
import com.hb.devices.bo.set.ClockDialBean;
import com.brirenia.control.customview.ColorPickerCircleView;
import com.brirenia.elsadex.settings.R;

import lib.app.common.util.ListUtils;
import lib.app.common.util.DensityUtils;
import app.base.settings.dial.entity.ColorPickerItem;

import java.util.List;

/**
 * 功能描述：电子表盘
 */

public class DigitalDialColorPickerAdapter extends
    BaseSectionQuickAdapter<ColorPickerItem, BaseViewHolder> {

    /**
     * 上下文
     */
    private Context context;
    /**
     * Set only by the five-argument constructor; with the short constructor it stays null and
     * refreshSelection changes no flags.
     */
    private ClockDialBean clockDialBean;


    /**
     * Leaves context null, so convert falls back to the row view's context.
     */
    public DigitalDialColorPickerAdapter(int layoutResId, int sectionHeadResId,
            List<ColorPickerItem> data) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, ColorPickerItem item) {
        BuildColorBean currentItem = item.colorBean;

        //颜色
        ColorPickerCircleView cpc = helper.getView(R.id.cpc_item_digital_dial_color);
        // Color.parseColor throws IllegalArgumentException when topColor or bottomColor is not a
        // parseable color string.
        cpc.setTopColor(Color.parseColor(currentItem.topColor));
        cpc.setBottomColor(Color.parseColor(currentItem.bottomColor));

        // The ring view's background must be a GradientDrawable, otherwise the cast throws.
        GradientDrawable colorGradientDrawable =
            (GradientDrawable) helper.getView(R.id.tv_item_digital_dial_color_bg)
                .getBackground();
        int width = DensityUtils.dp2px(4);
        Context context = this.context != null ? this.context : helper.itemView.getContext();
        if (item.selected) {
            // The ring is 4dp wide in both cases; only its color tells selected from unselected.
            colorGradientDrawable.setStroke(width, context.getColor(R.color.color_32D74B));
        } else {
            colorGradientDrawable.setStroke(width, context.getColor(R.color.color_33ffffff));
        }
    }

    /**
     * Headers keep whatever their layout shows; nothing is bound.
     */
    @Override
    public void convertHeader(BaseViewHolder helper, ColorPickerItem item) {

    }

    public int getSelectedPosition(){
        List<ColorPickerItem> data = getData();
        if (!ListUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                ColorPickerItem item = data.get(i);
                if (item.selected) {
                    return i;
                }
            }
        }
        // Returns 0 both for an empty list and when nothing is selected, so 0 does not prove the
        // first item is selected.
        return 0;
    }

    public DigitalDialColorPickerAdapter(Context context, int layoutResId, int sectionHeadResId,
            List<ColorPickerItem> data,ClockDialBean clockDialBean) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
        this.context = context;
        this.clockDialBean = clockDialBean;
    }

    public void refreshSelection() {
        List<ColorPickerItem> data = getData();
        for (int i = 0; i < data.size(); i++) {
            ColorPickerItem colorItem = data.get(i);
            if (clockDialBean != null) {
                // Exactly the items whose colorBean.index equals colorIndex become selected; if
                // none match, none are selected.
                if (clockDialBean.colorIndex == colorItem.colorBean.index) {
                    colorItem.selected=true;
                }else{
                    colorItem.selected=false;
                }
            }
        }
        // Rebinds every row, even when clockDialBean is null and no flag changed.
        notifyDataSetChanged();
    }
}
