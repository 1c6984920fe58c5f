/*
 * Binds a sectioned list of two-tone dial color swatches. Each item is a BuildColorWrapper whose
 * color bean supplies the top and bottom colors of a picker circle, and whose selected flag sets
 * the stroke color on the swatch background. Header rows are registered but left empty.
 */
package app.settings.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.devices.bo.clockdial.BuildColorBean;
import com.hb.devices.bo.set.ClockDialBean;
import com.brirenia.control.customview.ColorPickerCircleView;
import com.brirenia.elsadex.settings.R;

import app.bluetooth.prompt.CommonUtil;
import app.settings.model.BuildColorWrapper;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class ClockDialColorAdapter extends BaseSectionQuickAdapter {
    public Context context;

    /**
     * Header items are bound to headerResId under item type -100, and every other item is bound to
     * layoutResId.
     */
    public ClockDialColorAdapter(Context context, int headerResId, int layoutResId, List<BuildColorWrapper> data, ClockDialBean clockDialBean) {
        super(layoutResId, data);
        addItemType(-100, headerResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        BuildColorWrapper wrapper = (BuildColorWrapper) item;
        BuildColorBean buildColorBean = wrapper.color;

        ColorPickerCircleView cpc_item_digital_dial_color = helper.getView(R.id.cpc_item_digital_dial_color);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // topColor and bottomColor must both be valid color strings such as #RRGGBB.
        cpc_item_digital_dial_color.setTopColor(Color.parseColor(buildColorBean.topColor));
        cpc_item_digital_dial_color.setBottomColor(Color.parseColor(buildColorBean.bottomColor));

        GradientDrawable bg_drawable = (GradientDrawable) helper.getView(R.id.tv_item_digital_dial_color_bg).getBackground();
        // The background must be a GradientDrawable for this cast to work. A selected swatch gets
        // a 4 dp stroke in color_32D74B, and an unselected one gets the same stroke in
        // color_33ffffff.
        bg_drawable.setStroke(CommonUtil.dpToPx(4F), wrapper.selected ? context.getColor(R.color.color_32D74B) : context.getColor(R.color.color_33ffffff));
    }

    @Override
    public void convertHeader(BaseViewHolder helper, SectionEntity item) {

    }
}
