/*
 * Renders a sectioned list of trend cards. Header rows show a section title or a sample label;
 * normal rows show one TrendMainBean with its icon, name, value, unit, colour, lock tip and read
 * marker. Display strings, icons and colours come from TrendDisplayUtils, and the adapter only
 * decides which views are visible and what text they hold. Because view holders are reused, every
 * branch sets the visibility of each optional view explicitly.
 */
package com.brirenia.trend.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.devices.po.trend.TrendTypeEnum;
import com.brirenia.datamining.trend.bean.TrendMainBean;
import com.brirenia.datamining.trend.bean.UnLockTypeEnum;
import com.brirenia.trend.R;

import core.app.trend.helper.TrendDisplayUtils;
import core.app.trend.helper.TrendSectionItem;

import java.util.List;

public class TrendQuickAdapter extends BaseSectionQuickAdapter<TrendSectionItem, BaseViewHolder> {
    private Context context;
    public TrendQuickAdapter(Context context, int layoutResId, int sectionHeadResId, List<TrendSectionItem> data) {
        // The base class takes the header layout here; the normal item layout is set separately
        // just after.
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder helper, TrendSectionItem item) {
        // A row whose content is not a TrendMainBean is left exactly as the reused holder had it.
        if (item.content instanceof TrendMainBean) {
            TrendMainBean data = (TrendMainBean) item.content;
            helper.setImageResource(R.id.iv_trend_normal, TrendDisplayUtils.getIconRes(data));
            helper.setText(R.id.tv_trend_normal_name, TrendDisplayUtils.getTrendName(context, data.trendType));
            helper.setText(R.id.tv_trend_normal_value, TrendDisplayUtils.formatValue(data, data.currentValue));
            helper.setText(R.id.tv_trend_normal_unit, TrendDisplayUtils.getUnitText(context, data));
            if (data.trendType == TrendTypeEnum.sleep) {
                helper.findView(R.id.card_sleep_time_minute_value).setVisibility(View.VISIBLE);
                helper.findView(R.id.tv_fg_sleep_day_time_minute_unit).setVisibility(View.VISIBLE);
                String minStr = TrendDisplayUtils.formatMinuteText(data, data.currentValue);
                // A formatted minute part of exactly "0" hides the minute value and its unit; any
                // other text is shown beside the main value.
                if ("0".equals(minStr)) {
                    helper.findView(R.id.card_sleep_time_minute_value).setVisibility(View.GONE);
                    helper.findView(R.id.tv_fg_sleep_day_time_minute_unit).setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.card_sleep_time_minute_value, minStr);
                    helper.findView(R.id.card_sleep_time_minute_value).setVisibility(View.VISIBLE);
                    helper.findView(R.id.tv_fg_sleep_day_time_minute_unit).setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.tv_fg_sleep_day_time_minute_unit, context.getString(R.string.minute));
                // When the value itself is 0, the main value and unit are rewritten in minute form
                // and the extra minute views are hidden, overriding what the branch above set.
                if(data.currentValue==0){
                    helper.findView(R.id.card_sleep_time_minute_value).setVisibility(View.GONE);
                    helper.findView(R.id.tv_fg_sleep_day_time_minute_unit).setVisibility(View.GONE);
                    helper.setText(R.id.tv_trend_normal_value, TrendDisplayUtils.formatMinuteText(data, data.currentValue));
                    helper.setText(R.id.tv_trend_normal_unit, getContext().getString(R.string.minute));                }
            } else {
                // Non-sleep rows hide the minute views, which a reused holder may still be showing
                // from an earlier sleep row.
                helper.findView(R.id.card_sleep_time_minute_value).setVisibility(View.GONE);
                helper.findView(R.id.tv_fg_sleep_day_time_minute_unit).setVisibility(View.GONE);
            }
            // Value and unit share one colour chosen from the bean, applied after any sleep
            // rewrite so it covers the final text.
            int color = TrendDisplayUtils.getValueColor(context, data);
            helper.setTextColor(R.id.tv_trend_normal_value, color);
            helper.setTextColor(R.id.tv_trend_normal_unit, color);
            if (data.unLockStatus == UnLockTypeEnum.NOT_UNLOCK) {
                helper.setGone(R.id.tv_trend_normal_tips, false);
                String collect = TrendDisplayUtils.getLockTips(context, data);
                helper.setText(R.id.tv_trend_normal_tips, collect);
            } else {
                helper.setGone(R.id.tv_trend_normal_tips, true);
            }
            // The marker is hidden once hasRead is any nonzero value and shown only while it is 0.
            helper.setGone(R.id.iv_trend_normal_name_hot, data.hasRead != 0);

        }
    }

    @Override
    public void convertHeader(BaseViewHolder helper, TrendSectionItem item) {
        // Hidden first, so a reused header holder does not keep the description that a sample
        // header turned on.
        helper.setGone(R.id.tv_trend_header_item_des,true);
        if (item.content instanceof String) {
            String data = (String) item.content;
            helper.setText(R.id.tv_trend_header_item_name, data);
        } else if (item.content instanceof TrendMainBean) {
           // A bean used as header content marks the sample section, which shows a fixed label
           // plus the description line.
           helper.setText(R.id.tv_trend_header_item_name,context.getString(R.string.example));
           helper.setGone(R.id.tv_trend_header_item_des,false);
        }
    }
}
