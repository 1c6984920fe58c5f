/*
 * Shows a home card with the sleep overview for today's date. loadData formats the current date
 * and requests the overview through ScaleDeviceCache. Its callback stores the result in sleepData
 * and asks the card list to rebind this position. bindViewHolder then shows hours, minutes and the
 * start-to-end range, or a no-data line when there is no positive total. Tapping the card opens
 * the regular sleep screen.
 */
package app.home.cards;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.SleepInfoDayBean;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.honfit.healthcard.R;
import com.brirenia.elsadex.activitydata.activity.RegularSleepActivity;
import com.tencent.mmkv.MMKV;

import app.callback.ResultCallback;
import app.scale.cache.ScaleDeviceCache;
import app.clockdial.cloud.SleepOverviewCallback;
import app.log.Analytics;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import health.card.base.CardAdapter;
import app.common.util.LogUtils;

import java.util.Date;

/**
 * 睡眠卡片
 */
public class SleepCard extends CardAdapter {
    /**
     * Null until the first load returns; it is read on every bind.
     */
    public SleepInfoDayBean sleepData;
    public SleepCard(Activity context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new SleepViewHolder(inflater.inflate(R.layout.layout_card_sleep,parent,false));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        // Other holder types are ignored, leaving their views untouched.
        if (holder instanceof SleepViewHolder) {

            LogUtils.logObject("SleepCardonBindViewHolder",sleepData,false);
            SleepViewHolder viewHolder = (SleepViewHolder) holder;
            viewHolder.titleView.setText(activity.getResources().getString(R.string.sleep_state));
            // A new listener is set on every bind, replacing the previous one.
            viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Assumes a bound device, because getBindDevice is dereferenced directly.
                    Analytics.logEvent("APP首页规律睡眠","类型", DeviceCache.getBindDevice().getDeviceType());
                    // The tap time is stored under first_page_selected_date before the sleep
                    // screen starts.
                    MMKV.defaultMMKV().putLong("first_page_selected_date", System.currentTimeMillis());
                    activity.startActivity(new Intent(activity, RegularSleepActivity.class));
                }
            });
            // Null data and a total of zero or less both take the no-data branch.
            if (sleepData != null && sleepData.totalTime > 0) {
                int totalTime = sleepData.totalTime;
                // totalTime is split as minutes: 435 gives 7 hours and 15 minutes.
                int hour = totalTime / 60;
                int minute = totalTime % 60;
                viewHolder.hourView.setText(String.valueOf(hour));
                viewHolder.minuteView.setText(String.valueOf(minute));
                Date startDate = CommonUtil.parseDateTimeString(sleepData.startTime);
                Date endDate = CommonUtil.parseDateTimeString(sleepData.endTime);
                // Start and end are parsed from the bean's strings and formatted together as one
                // range.
                viewHolder.timeRangeView.setText(CommonUtil.formatTimeRangeOfDates(startDate,endDate,activity));
                viewHolder.noDataView.setVisibility(View.GONE);
                viewHolder.timeLayout.setVisibility(View.VISIBLE);
                viewHolder.timeRangeView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.noDataView.setVisibility(View.VISIBLE);
                viewHolder.timeLayout.setVisibility(View.GONE);
                viewHolder.timeRangeView.setVisibility(View.GONE);
            }
        }
    }

    public class SleepViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView noDataView;
        public LinearLayout timeLayout;
        public TextView hourView,minuteView;
        public TextView timeRangeView;
        public LinearLayout rootLayout;
        public SleepViewHolder(View itemView) {
            super(itemView);
            // rootLayout receives the click listener set in bindViewHolder.
            rootLayout = itemView.findViewById(R.id.sleep_root);
            titleView = itemView.findViewById(R.id.txt_title);
            noDataView = itemView.findViewById(R.id.card_sleep_nodata_info);
            hourView = itemView.findViewById(R.id.card_sleep_time_hour_value);
            minuteView = itemView.findViewById(R.id.card_sleep_time_minute_value);
            timeRangeView = itemView.findViewById(R.id.card_sleep_start_end_time);
            timeLayout = itemView.findViewById(R.id.card_sleep_time_layout);
        }
    }

    @Override
    public void loadData(int position) {
        // Only today's date is requested, formatted as year, month and day.
        String date = CommonUtil.formatDateYmd(new Date(System.currentTimeMillis()));
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onResult(Object object) {
                SleepInfoDayBean sleepDayBean = (SleepInfoDayBean) object;

                LogUtils.logObject("SleepCardonResult",sleepDayBean,false);
                // position is captured from this loadData call, so the refresh targets the slot
                // the card had when the load began.
                sleepData = sleepDayBean;
                adapter.notifyItemChanged(position);
            }
        };
        Logger.logInfo("3.0新增---根据日期获取睡眠概览---> " + date, false);
        ScaleDeviceCache.loadSleepDaysList(date, new SleepOverviewCallback(callback));
    }
}
