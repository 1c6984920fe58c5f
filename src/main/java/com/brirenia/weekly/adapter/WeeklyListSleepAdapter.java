/*
 * Binds one row per day of the weekly sleep list. Each row shows the day's formatted date, plus a
 * blue finished icon when the bean's hasSleep flag is set and the unfinished icon otherwise.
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

public class WeeklyListSleepAdapter extends BaseQuickAdapter<WeeklyReportBean, BaseViewHolder> implements AdapterModule {

    private Activity activity;

    public WeeklyListSleepAdapter(Activity context, List<WeeklyReportBean> data) {
        super(R.layout.item_weekly_sleep, data);
        activity = context;
    }

    @Override
    public void convert(@NotNullParam BaseViewHolder helper, final WeeklyReportBean bean) {
        TextView date = helper.getView(R.id.weekly_sleep_list_date);
        ImageView weeklyActivityIv = helper.getView(R.id.weekly_sleep_list_iv);
        // bean.date is read as epoch milliseconds for the Date. The two false flags are passed to
        // formatDate as given, and appending an empty string turns the result into text for
        // setText.
        date.setText(DateUtils.formatDate(new Date(bean.date), false, false) + "");
        // Only the boolean is checked. No sleep amount appears in this row, and both branches set
        // an icon so recycled holders never keep a stale one.
        if (bean.hasSleep) {
            weeklyActivityIv.setImageDrawable(activity.getDrawable(R.mipmap.ic_finished_l_blue));
        }else{
            weeklyActivityIv.setImageDrawable(activity.getDrawable(R.mipmap.ic_unfinished_l));
        }
    }
}
