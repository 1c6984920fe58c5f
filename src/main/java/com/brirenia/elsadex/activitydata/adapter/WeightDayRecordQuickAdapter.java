/*
 * Lists weighing records grouped into sections. Header rows show the date of their WeightingItem.
 * Other rows show its weight in kg or lb by the unit setting and the time, plus an optional
 * selection circle and a right-hand image. Every row reads its WeightingItem from the extra field
 * of a WeightRecordBean. A separate weightItems list is filled only by setWeightItems and
 * addWeightItems; getSelectedItems instead walks the shown data for rows flagged isSelected.
 */
package com.brirenia.elsadex.activitydata.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.bean.weight.WeightingItem;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.bean.WeightRecordBean;

import app.util.AppUtils;
import app.core.base.parse.DataParser;
import lib.data.core.manager.AppSettings;
import lib.app.common.util.UnitConverter;
import lib.app.common.util.DateUtils;
import app.bluetooth.prompt.CommonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 功能：体重计历史列表
 */
public class WeightDayRecordQuickAdapter extends BaseSectionQuickAdapter<WeightRecordBean, BaseViewHolder> {

    /**
     * Null when built with the first constructor; convert then skips all text and only sets the
     * visibility flags.
     */
    private Context context;
    /**
     * When false, the check icon is gone and no selection image is set.
     */
    private boolean showCheck;
    /**
     * Defaults to true, so the right-hand image shows unless the six-argument constructor turns it
     * off.
     */
    private boolean showRightImage = true;
    private List<WeightingItem> weightItems = new ArrayList<>();
    /**
     * Appends without removing duplicates; a null or empty list is ignored.
     */
    public void addWeightItems(List<WeightingItem> hbHealthWeightingItems) {
        if(!CommonUtil.isEmpty(hbHealthWeightingItems)){
            weightItems.addAll(hbHealthWeightingItems);
        }
    }

    public WeightDayRecordQuickAdapter(int layoutResId, int sectionHeadResId, List<WeightRecordBean> data) {
        // The base class takes the header layout; setNormalLayout registers the record row layout.
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
    }

    public WeightDayRecordQuickAdapter(Context context, int layoutResId, int sectionHeadResId, List<WeightRecordBean> data) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
        this.context = context;
    }

    public WeightDayRecordQuickAdapter(Context context, int layoutResId, int sectionHeadResId, List<WeightRecordBean> data, boolean showCheck) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
        this.context = context;
        this.showCheck = showCheck;
    }

    public WeightDayRecordQuickAdapter(Context context, int layoutResId, int sectionHeadResId, List<WeightRecordBean> data, boolean showCheck, boolean showRightImage) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
        this.context = context;
        this.showCheck = showCheck;
        this.showRightImage = showRightImage;
    }

    @Override
    public void convertHeader(BaseViewHolder helper, WeightRecordBean item) {
        Object object = item.extra;
        // Headers whose extra is not a WeightingItem keep whatever text their view already had.
        if(object instanceof WeightingItem){
            WeightingItem weightingItem = (WeightingItem) object;
            helper.setText(R.id.tv_weight_day_item_header, DateUtils.formatDate(new Date(DataParser.toMillis(weightingItem.date)), true));
        }
    }

    @Override
    public void convert(BaseViewHolder helper, WeightRecordBean item) {
        // extra is cast directly, so every non-header row must carry an WeightingItem or
        // null.
        WeightingItem weightingItem = (WeightingItem) item.extra;
        String weightValue = "";
        if(null != weightingItem && context != null ){
            double weight = weightingItem.weight;
            // Setting 0 shows kilograms with two decimals through String.format in the default
            // locale, so 72.5 becomes "72.50". Any other setting shows the kgToLb result as it is.
            if (AppSettings.getUnitBean().weight == 0) {//kg
                String kValue = String.format("%.2f", weight);
                weightValue = AppUtils.appendResString(context, R.string.devices_info_unit_item_wight_KG, new StringBuilder().append(kValue));
            } else {
                StringBuilder lValue = new StringBuilder().append(UnitConverter.kgToLb(weight)).append("");
                weightValue = AppUtils.appendResString(context, R.string.devices_info_unit_item_wight_LB, lValue);
            }

            helper.setText(R.id.tv_weight_day_item_tips_value, weightValue);
            Date date = new Date(DataParser.toMillis(weightingItem.date));
            helper.setText(R.id.tv_weight_day_item_value, DateUtils.formatTime(date, context));
        }
        // The divider is removed for a row whose isLast flag is set.
        helper.setGone(R.id.iv_weight_day_item_line, item.isLast);
        helper.setGone(R.id.iv_weight_day_item_check, !showCheck);
        // setVisible hides the image but keeps its space, unlike the setGone calls above.
        helper.setVisible(R.id.iv_weight_day_item, showRightImage);
        if(showCheck)helper.setImageResource(R.id.iv_weight_day_item_check, item.isSelected ? R.mipmap.selected_circle : R.mipmap.unchecked_circle);
    }

    /**
     * Returns the adapter's own list, so changes made by the caller show up here.
     */
    public List<WeightingItem> getWeightItems() {
        return weightItems;
    }
    /**
     * Walks every shown row in list order, headers included. A selected row's extra is cast to
     * WeightingItem, so a null extra is added as null.
     */
    public List<WeightingItem> getSelectedItems(){
        List<WeightingItem> items = new ArrayList<>();
        List<WeightRecordBean> selectedBeanList = getData();
        if(CommonUtil.isEmpty(selectedBeanList)) return items;
        for (int i = 0; i < selectedBeanList.size(); i++) {
            WeightRecordBean bean = selectedBeanList.get(i);
            if (bean.isSelected) {
                items.add((WeightingItem) bean.extra);
            }
        }
        return items;
    }

    /**
     * Replaces the list; null or empty input leaves it empty.
     */
    public void setWeightItems(List<WeightingItem> hbHealthWeightingItems) {
        weightItems.clear();
        if(!CommonUtil.isEmpty(hbHealthWeightingItems)){
            weightItems.addAll(hbHealthWeightingItems);
        }
    }
}
