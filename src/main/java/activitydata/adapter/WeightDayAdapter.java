/*
 * Shows weight records as a read-only sectioned list: header rows show the record date with year,
 * and entry rows show the weight in kilograms or pounds, the time of day and, when present, body
 * fat percent. The unit comes from the device settings each time a row is bound. Unlike the
 * selectable variant, the check icon is always removed, so this adapter has no selection.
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

/**
 * FileName: WeightDayAdapter
 *
 */
public class WeightDayAdapter extends BaseSectionQuickAdapter {

    public List<WeightingItem> items = new ArrayList<>();
    public Context mContext;

    /**
     * 构造方法
     */
    public WeightDayAdapter(Context context, int headerResId, int layoutResId,
            List<SectionItem> data) {
        super(layoutResId, data);
        addItemType(-100, headerResId);
        this.mContext = context;
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        SectionItem item = (SectionItem) o;
        final WeightingItem weightingItem = (WeightingItem) item.extra;
        if (weightingItem != null && mContext != null) {

            double temp = weightingItem.weight;
            // A body fat value of exactly 0 is treated as not measured.
            double temp_append = weightingItem.pbf;

            String weightValueString;
            // A unit weight of 0 selects kilograms with two decimals via "%.2f"; any other value
            // converts to pounds through kgToPounds.
            if (DeviceSettingsFacade.getUnit().weight == 0) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(String.format("%.2f", temp));
                weightValueString = AppUtils
                        .appendResString(mContext,
                                R.string.devices_info_unit_item_wight_KG, stringBuilder);
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(CommonUtil.kgToPounds(temp)).append("");
                weightValueString = AppUtils
                        .appendResString(mContext,
                                R.string.devices_info_unit_item_wight_LB, stringBuilder);

            }

            // Non-zero body fat is rounded by roundScale to one decimal place and shown with a "%"
            // suffix. The visibility is set on both branches because row views are reused.
            if (temp_append != 0) {
                baseViewHolder.setVisible(R.id.ll_weight_day_item_tips_pbf_value, true);
                baseViewHolder
                        .setText(R.id.tv_weight_day_item_tips_pbf_value,
                                CommonUtil.roundScale(temp_append, 1) + "%");
            } else {
                // Without body fat the whole block is removed from layout, so the row shrinks.
                baseViewHolder.setGone(R.id.ll_weight_day_item_tips_pbf_value, true);
            }
            baseViewHolder.setText(R.id.tv_weight_day_item_tips_value, weightValueString);
            baseViewHolder
                    .setText(R.id.tv_weight_day_item_value, CommonUtil.formatTimeSimple(
                            new Date(app.bluetooth.prompt.StringUtils.toLong(weightingItem.date)), mContext));
        }
        // The last row of a section drops its separator line.
        baseViewHolder.setGone(R.id.iv_weight_day_item_line, item.isLast);
        // The check icon is always removed because this list offers no selection.
        baseViewHolder.setGone(R.id.iv_weight_day_item_check, true);
    }

    @Override
    public void convertHeader(BaseViewHolder helper, SectionEntity item) {
        SectionItem data = (SectionItem) item;
        // Headers whose extra is not a WeightingItem keep whatever text the view already holds.
        if (data.extra instanceof WeightingItem) {
            final WeightingItem weightingItem = (WeightingItem) data.extra;
            helper.setText(R.id.tv_weight_day_item_header,
                    CommonUtil.formatDateWithYear(
                            new Date(app.bluetooth.prompt.StringUtils.toLong(weightingItem.date)), true));
        }
    }

}
