/*
 * Renders a sectioned grid of color swatches for a clock dial and tracks which one is chosen.
 * convert paints each swatch with its item's color and rings it in a highlight color when
 * selected. refreshSelection sets the flags from the dial bean's textColorPosition, copies the
 * chosen color into that bean and redraws, and getSelectedPosition reads the flags back as an
 * index.
 */
package com.brirenia.elsadex.settings.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.devices.bo.clockdial.PhotoColorItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.brirenia.elsadex.settings.R;

import lib.app.common.util.DensityUtils;
import lib.app.common.util.ListUtils;
import app.core.device.setting.bean.ColorSectionItem;

import java.util.List;

public class TimeColorQuickAdapter extends BaseSectionQuickAdapter<ColorSectionItem, BaseViewHolder> {
    private ClockDialBean clockDialBean;
    private Context context;

    public TimeColorQuickAdapter(int layoutResId, int sectionHeadResId, List<ColorSectionItem> data) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
    }

    public TimeColorQuickAdapter(Context context, int layoutResId, int sectionHeadResId, List<ColorSectionItem> data, ClockDialBean clockDialBean) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
        this.context = context;
        this.clockDialBean = clockDialBean;
    }

    /**
     * Header rows need no binding; their layout is shown as inflated.
     */
    @Override
    public void convertHeader(BaseViewHolder baseViewHolder, ColorSectionItem photoTimeColorEntity) {

    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ColorSectionItem colorSectionItem) {
        PhotoColorItem photoTimeColorItem = colorSectionItem.colorItem;
        GradientDrawable timeColor = (GradientDrawable) baseViewHolder.getView(R.id.tv_item_dial_time_color).getBackground();
        // Color.parseColor throws IllegalArgumentException if colorBg is not a valid color string.
        timeColor.setColor(Color.parseColor(photoTimeColorItem.colorBg));
        GradientDrawable timeColorBg = (GradientDrawable) baseViewHolder.getView(R.id.tv_item_dial_time_color_bg).getBackground();
        // The first constructor leaves context null, so the row's own context resolves the ring
        // colors.
        Context ctx = context != null ? context : baseViewHolder.itemView.getContext();
        timeColorBg.setStroke(DensityUtils.dp2px(4.0F), colorSectionItem.selected ? ctx.getColor(R.color.color_32D74B) : ctx.getColor(R.color.color_33ffffff));
    }

    /**
     * Returns the position of the first selected item, or 0 when the data is empty or nothing is
     * selected, which looks the same as item 0 being selected.
     */
    public int getSelectedPosition() {
        List<ColorSectionItem> data = getData();
        if (!ListUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                ColorSectionItem colorSectionItem = data.get(i);
                if (colorSectionItem.selected) {
                    return i;
                }
            }
        }
        return 0;
    }

    public void refreshSelection() {
        List<ColorSectionItem> data = getData();
        for (int i = 0; i < data.size(); i++) {
            ColorSectionItem colorSectionItem = data.get(i);
            // Without a dial bean the flags stay as they are, but the list is still redrawn.
            if (clockDialBean != null) {
                if (clockDialBean.textColorPosition == colorSectionItem.colorItem.index) {
                    colorSectionItem.selected = true;
                    // The dial bean's colorRes follows the color of the matching item.
                    clockDialBean.colorRes = colorSectionItem.colorItem.colorBg;
                } else {
                    colorSectionItem.selected = false;
                }
            }
        }
        notifyDataSetChanged();
    }
}
