/*
 * Binds one row per day of the weekly training list. Each row shows the day's formatted date, plus
 * a finished icon when the day has at least one training and the unfinished icon otherwise.
 */
package com.brirenia.weekly.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.devices.bo.weeklyreport.WeeklyReportBean;
import com.brirenia.trend.R;

import shared.adapter.lib.core.base.module.AdapterModule;
import lib.app.common.util.DateUtils;
import support.annotation.nullness.NotNullParam;

import java.util.Date;
import java.util.List;

public class WeeklyListTrainingAdapter extends BaseQuickAdapter<WeeklyReportBean, BaseViewHolder> implements AdapterModule {

    private Activity activity;

    public WeeklyListTrainingAdapter(Activity context, List<WeeklyReportBean> data) {
        super(R.layout.item_weekly_training, data);
        activity = context;
    }

    @Override
    public void convert(@NotNullParam BaseViewHolder helper, final WeeklyReportBean bean) {
        // These lookups use the weekly_sleep_list ids, so item_weekly_training must define views
        // with those same ids.
        TextView date = helper.getView(R.id.weekly_sleep_list_date);
        ImageView weeklyActivityIv = helper.getView(R.id.weekly_sleep_list_iv);
        // The date is formatted the same way as in the sleep list, from bean.date in epoch
        // milliseconds.
        date.setText(DateUtils.formatDate(new Date(bean.date), false, false) + "");
        // A count of zero, or any value below 1, shows the unfinished icon.
        if (bean.totalTrainingCount > 0) {
            weeklyActivityIv.setImageDrawable(activity.getDrawable(R.mipmap.ic_finished_l));
        }else{
            weeklyActivityIv.setImageDrawable(activity.getDrawable(R.mipmap.ic_unfinished_l));
        }
    }
}
