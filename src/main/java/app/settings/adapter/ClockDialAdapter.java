/*
 * Shows color swatches for a clock dial in a sectioned list. Each entry is a PhotoColorWrapper
 * that holds a PhotoColorItem and a selected flag. Every swatch is filled with the item's
 * background color and ringed with a 4 dp stroke whose color shows whether it is selected.
 * getSelectedPosition reads the same flag back.
 */
package app.settings.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.bluetooth.prompt.CommonUtil;
import app.settings.bean.PhotoColorWrapper;
import com.hb.devices.bo.clockdial.PhotoColorItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.brirenia.elsadex.settings.R;

import java.util.List;

public class ClockDialAdapter extends com.chad.library.adapter.base.BaseSectionQuickAdapter {

    public Context context;

    public ClockDialAdapter(Context context, @LayoutRes int itemLayoutRes,
                            @LayoutRes int rightLayoutRes, List<PhotoColorWrapper> data, ClockDialBean dialName) {
        // rightLayoutRes goes to the base constructor, and itemLayoutRes is registered for item
        // type -100.
        super(rightLayoutRes, data);

        addItemType(-100, itemLayoutRes);

        this.context = context;
    }

    /**
     * Returns the first index whose wrapper is selected. It returns 0 when nothing is selected or
     * the list is empty, so a caller cannot tell those cases from a selection at index 0.
     */
    public int getSelectedPosition() {
        List<PhotoColorWrapper> dataList = getData();
        if (!CommonUtil.isEmptyList(dataList)) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).selected) {
                    return i;
                }
            }
            return 0;
        }
        else {
            return 0;
        }
    }

    @Override
    public void convertHeader(BaseViewHolder helper, com.chad.library.adapter.base.entity.SectionEntity multiItemEntity) {
        PhotoColorWrapper wrapper = (PhotoColorWrapper)multiItemEntity;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Color.parseColor throws IllegalArgumentException when colorBg is not a color string it
        // accepts, such as "#RRGGBB".
        PhotoColorWrapper multiItemEntity = (PhotoColorWrapper) item;
        PhotoColorItem photoColor = multiItemEntity.item;
        ((GradientDrawable) helper.getView(R.id.tv_item_dial_time_color).getBackground()).setColor(Color.parseColor(photoColor.colorBg));
        ((GradientDrawable) helper.getView(R.id.tv_item_dial_time_color_bg).getBackground()).setStroke(CommonUtil.dpToPx(4.0F), multiItemEntity.selected ? context.getColor(R.color.color_32D74B) : context.getColor(R.color.color_33ffffff));
    }
}
