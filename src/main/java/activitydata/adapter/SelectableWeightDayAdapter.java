/*
 * Shows weight records as a sectioned list: header rows show the record date with year, and entry
 * rows show the weight, converted by the device unit setting, and the time of day. Selection lives
 * on each SectionItem's isSelected flag. When showCheck is on, each row draws a selected or
 * unchecked circle from that flag. getSelectedItems then gathers the WeightingItem extras of the
 * flagged rows. Both row and header binding take the record from SectionItem.extra.
 */
package activitydata.adapter;

import android.content.Context;

import app.bean.weight.WeightingItem;
import app.bluetooth.prompt.CommonUtil;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.model.item.SectionItem;
import app.util.AppUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirenia.elsadex.activitydata.R;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelectableWeightDayAdapter extends BaseSectionQuickAdapter {
    public List<WeightingItem> records = new ArrayList<>();

    public Context mContext;
    /**
     * Stays false with the four-argument constructor, so the check icon is gone there.
     */
    public boolean showCheck;
    /**
     * Stays true with the four-argument constructor, so the row icon is visible unless turned off.
     */
    public boolean showItemIcon = true;

    public SelectableWeightDayAdapter(Context context, int headerResId, int layoutResId,
                                      List<SectionItem> data) {
        super(layoutResId, data);
        addItemType(-100, headerResId);
        this.mContext = context;
    }

    public SelectableWeightDayAdapter(Context context, int headerResId, int layoutResId,
                                      List<SectionItem> data, boolean showCheck, boolean showItemIcon) {
        super(layoutResId, data);
        addItemType(-100, headerResId);
        this.mContext = context;
        this.showCheck = showCheck;
        this.showItemIcon = showItemIcon;
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        SectionItem item = (SectionItem) o;
        final WeightingItem weightingItem = (WeightingItem) item.extra;
        // Rows without a WeightingItem, or built without a context, skip the text binding but
        // still get the line, check and icon settings below.
        if (weightingItem != null && mContext != null) {
            double temp = weightingItem.weight;
            String weightValueString;
            // A unit weight of 0 selects kilograms, formatted to two decimals in the default
            // locale, so 72.456 becomes "72.46" before the kg label is added.
            if (DeviceSettingsFacade.getUnit().weight == 0) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(String.format("%.2f", temp));
                weightValueString = AppUtils
                        .appendResString(mContext,
                                R.string.devices_info_unit_item_wight_KG, stringBuilder);
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                // The pounds value from kgToPounds is appended as returned, with no extra
                // formatting here.
                stringBuilder.append(CommonUtil.kgToPounds(temp)).append("");
                weightValueString = AppUtils
                        .appendResString(mContext,
                                R.string.devices_info_unit_item_wight_LB, stringBuilder);
            }
            baseViewHolder.setText(R.id.tv_weight_day_item_tips_value, weightValueString);
            baseViewHolder
                    .setText(R.id.tv_weight_day_item_value, CommonUtil.formatTimeSimple(
                            new Date(app.bluetooth.prompt.StringUtils.toLong(weightingItem.date)), mContext));
        }
        // The last row of a section drops its separator line.
        baseViewHolder.setGone(R.id.iv_weight_day_item_line, item.isLast);
        // With showCheck off the check icon is removed from layout, not just hidden.
        baseViewHolder.setGone(R.id.iv_weight_day_item_check, !showCheck);
        baseViewHolder.setVisible(R.id.iv_weight_day_item, showItemIcon);
        // The check image is only set when checks show, using the row's isSelected flag to choose
        // the filled or empty circle.
        if (showCheck) {
            baseViewHolder.setImageResource(R.id.iv_weight_day_item_check,
                    item.isSelected ? R.mipmap.selected_circle : R.mipmap.unchecked_circle);
        }
    }

    @Override
    public void convertHeader(BaseViewHolder helper, SectionEntity item) {
        SectionItem data = (SectionItem) item;
        // Headers whose extra is not a WeightingItem are left with whatever text the view already
        // holds.
        if (data.extra instanceof WeightingItem) {
            final WeightingItem weightingItem = (WeightingItem) data.extra;
            helper.setText(R.id.tv_weight_day_item_header,
                    CommonUtil.formatDateWithYear(
                            new Date(app.bluetooth.prompt.StringUtils.toLong(weightingItem.date)), true));
        }
    }

    /**
     * Returns a new list, in data order, of the extras of every selected entry, and an empty list
     * when the data is empty. Extras are cast without a check, so a selected entry with a null extra
     * adds null.
     */
    public List<WeightingItem> getSelectedItems() {
        List<SectionItem> items = getData();
        List<WeightingItem> deleteItems = new ArrayList<>();
        if (CommonUtil.isEmptyList(items)) {
            return deleteItems;
        }
        for (int index = 0; index < items.size(); index++) {
            SectionItem item = items.get(index);
            if (item.isSelected) {
                deleteItems.add((WeightingItem) item.extra);
            }
        }
        return deleteItems;
    }
}
