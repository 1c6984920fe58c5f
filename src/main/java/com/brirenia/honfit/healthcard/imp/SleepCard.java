/*
 * Shows a health-home card with today's sleep: the total in hours and minutes, the start–end
 * range, and a bar that places the sleep inside the user's configured monitoring window.
 * refreshData asks ActivityDataRequester for today's SleepInfoDayBean and stores it in the card's
 * field. It then notifies the inherited adapter, which calls onBindViewHolder to redraw from that
 * field. Binding also makes the root view open RegularSleepActivity. When there is no record or
 * its total is zero, the card shows a no-data message and hides the time views and bars.
 */
package com.brirenia.honfit.healthcard.imp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.SleepInfoDayBean;
import com.hb.devices.bo.SleepMonitorSection;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.honfit.healthcard.R;
import com.brirenia.honfit.healthcard.base.AbsHealthCard;
import com.brirenia.elsadex.activitydata.activity.RegularSleepActivity;
import com.tencent.mmkv.MMKV;

import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import lib.data.core.manager.ActivityDataRequester;
import lib.data.core.manager.AppSettings;
import lib.common.base.log.EventTracker;
import lib.app.common.util.OnSingleClickListener;
import lib.app.common.util.TimeRangeFormatter;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;

import java.util.Date;

public class SleepCard extends AbsHealthCard {

    private static final String TAG = "SleepCard";

    /**
     * Latest day record from refreshData; null until the first callback arrives, which
     * onBindViewHolder treats the same as no data.
     */
    private SleepInfoDayBean sleepInfoDayBean;


    public SleepCard(Activity activity) {
        super(activity);
    }

    @Override
    public String getTitle() {
        return activity.getString(R.string.sleep_analyze);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(@NonNull ViewGroup parent) {
        return new SleepItemHolder(layoutInflater.inflate(R.layout.layout_card_sleep, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof SleepItemHolder) {

            ErrorLogger.log("SleepCardonBindViewHolder", sleepInfoDayBean);
            SleepItemHolder holder1 = (SleepItemHolder) holder;
            holder1.txtTitle.setText(activity.getResources().getString(R.string.sleep_state));

            // The listener is set again on every bind; before opening the sleep screen it logs an
            // event with the bound device's type and saves the current time under
            // first_page_selected_date.
            holder1.sleep_root.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    EventTracker.onEventWithValue("APP首页规律睡眠", "类型", DeviceCache.getBindDevice().getDeviceType());
                    MMKV.defaultMMKV().putLong("first_page_selected_date", System.currentTimeMillis());
                    activity.startActivity(new Intent(activity, RegularSleepActivity.class));
                }
            });

            // totalTime counts minutes, as the hour and minute split below shows.
            if (sleepInfoDayBean != null && sleepInfoDayBean.totalTime > 0) {

                int sleepTotalTimeInt = sleepInfoDayBean.totalTime;
                // Example: 450 gives hour text 7 and minute text 30, while 480 gives 8 with the
                // minute value and its unit hidden.
                holder1.card_sleep_time_hour_value.setText(String.valueOf(sleepTotalTimeInt / 60));

                int sleepTotalMin = sleepTotalTimeInt % 60;
                if (sleepTotalMin > 0) {
                    holder1.card_sleep_time_minute_value.setText(String.valueOf(sleepTotalMin));
                    holder1.card_sleep_time_minute_value.setVisibility(View.VISIBLE);
                    holder1.tv_fg_sleep_day_time_minute_unit.setVisibility(View.VISIBLE);
                } else {
                    holder1.card_sleep_time_minute_value.setVisibility(View.GONE);
                    holder1.tv_fg_sleep_day_time_minute_unit.setVisibility(View.GONE);
                }



                // Start and end strings are parsed to build the visible range text, and parsed
                // again further down to place the bar.
                Date startDate = DateUtils.parseDate(sleepInfoDayBean.startTime);
                Date endDate = DateUtils.parseDate(sleepInfoDayBean.endTime);
                holder1.card_sleep_start_end_time.setText(TimeRangeFormatter.formatRange(startDate, endDate, activity));

                holder1.card_sleep_nodata_info.setVisibility(View.GONE);

                holder1.card_sleep_time_layout.setVisibility(View.VISIBLE);
                holder1.card_sleep_start_end_time.setVisibility(View.VISIBLE);

                int sleepTotalTime = sleepInfoDayBean.totalTime;
                // Both bars appear only for totals from 180 to 1080 minutes inclusive; outside
                // that range they are hidden, but the width and margin below are still computed.
                if (sleepTotalTime >= 3 * 60 && sleepTotalTime <= 18 * 60) {
                    holder1.pb_sleep_duration.setVisibility(View.VISIBLE);
                    holder1.pb_sleep.setVisibility(View.VISIBLE);
                } else {
                    holder1.pb_sleep_duration.setVisibility(View.GONE);
                    holder1.pb_sleep.setVisibility(View.GONE);
                }

                SleepMonitorSection section = AppSettings.getSleepMonitorSection();
                // Window length in minutes from the configured start and end; for 22:00 to 07:00
                // this is 420 - 1320 = -900, which the wrap below turns into 540.
                int startTotalMin = section.startHour * 60 + section.startMin;
                int endTotalMin = section.endHour * 60 + section.endMin;
                int sleepMonitorSectionTimeTotal = endTotalMin - startTotalMin;
                // the monitor section spans midnight
                if (sleepMonitorSectionTimeTotal < 0) {
                    sleepMonitorSectionTimeTotal = 24 * 60 + sleepMonitorSectionTimeTotal;
                }
                // The track is 120 dp converted to pixels; the bar's width and left margin are
                // fractions of it.
                int totalWidth = DensityUtils.dpToPx(120);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder1.pb_sleep_duration.getLayoutParams();
                // Sleep at least as long as the window fills the whole track with no offset, and
                // the method ends here without placing the bar by time.
                if (sleepInfoDayBean.totalTime >= sleepMonitorSectionTimeTotal) {
                    params.width = totalWidth;
                    params.leftMargin = 0;
                    return;
                } else {
                    // Width scales with the share of the window slept; with a 540-minute window,
                    // 360 minutes gives two thirds of the track, 80 dp worth of pixels.
                    params.width = (int)(totalWidth * 1.0f * sleepInfoDayBean.totalTime / sleepMonitorSectionTimeTotal);
                }
                Date sleepStartTimeDate = DateUtils.parseDate(sleepInfoDayBean.startTime);
                Date sleepEndTimeDate = DateUtils.parseDate(sleepInfoDayBean.endTime);

                // Both window bounds are built on the calendar day of the sleep end, using the
                // section's hour and minute with seconds zeroed, through Date's default-time-zone
                // setters.
                Date monitorSectionStartDate = new Date(sleepEndTimeDate.getTime());
                monitorSectionStartDate.setHours(section.startHour);
                monitorSectionStartDate.setMinutes(section.startMin);
                monitorSectionStartDate.setSeconds(0);
                Date monitorSectionEndDate = new Date(sleepEndTimeDate.getTime());
                monitorSectionEndDate.setHours(section.endHour);
                monitorSectionEndDate.setMinutes(section.endMin);
                monitorSectionEndDate.setSeconds(0);
                // When the window crosses midnight, the start falls after the end on that day, so
                // it moves back 24 hours; 22:00 and 07:00 on the end day become 22:00 the previous
                // evening to 07:00.
                if (monitorSectionStartDate.getTime() > monitorSectionEndDate.getTime()) {
                    monitorSectionStartDate.setTime(monitorSectionStartDate.getTime() - 24 * 3600 * 1000);
                }
                // Sleep starting at or before the window opens is pinned left; otherwise, sleep
                // ending at or after the window closes is pinned flush with the track's right end.
                if (sleepStartTimeDate.getTime() <= monitorSectionStartDate.getTime()) {
                    params.leftMargin = 0;
                } else if (sleepEndTimeDate.getTime() >= monitorSectionEndDate.getTime()) {
                    params.leftMargin = totalWidth - params.width;
                } else {
                    // Otherwise the offset is the start's distance into the window in
                    // milliseconds, divided by the window length; a 23:30 start in a 540-minute
                    // window opening at 22:00 gives 90/540 of the track.
                    long leftMarginTimeTotal = sleepStartTimeDate.getTime() - monitorSectionStartDate.getTime();
                    params.leftMargin = (int)(leftMarginTimeTotal * totalWidth * 1.0f / (sleepMonitorSectionTimeTotal * 60 * 1000));
                }
                holder1.pb_sleep_duration.setLayoutParams(params);
            } else {
                // No record or a zero total shows the no-data text and hides the time block, the
                // range and both bars.
                holder1.card_sleep_nodata_info.setVisibility(View.VISIBLE);

                holder1.card_sleep_time_layout.setVisibility(View.GONE);

                holder1.card_sleep_start_end_time.setVisibility(View.GONE);
                holder1.pb_sleep_duration.setVisibility(View.GONE);
                holder1.pb_sleep.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void refreshData(final int index) {
        // Requests sleep for today's date as formatted by DateUtils; the callback keeps the index
        // so only this card's row is rebound when the result arrives.
        ActivityDataRequester.requestSleepData(DateUtils.formatDate(new Date(System.currentTimeMillis())), new ResultCallback<SleepInfoDayBean>() {
            @Override
            public void onResult(SleepInfoDayBean result) {
                ErrorLogger.log("SleepCardonResult", result);
                sleepInfoDayBean = result;
                adapter.notifyItemChanged(index);
            }
        });
    }

    public class SleepItemHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle;
        public View view;

        public LinearLayout sleep_root;
        public TextView card_sleep_nodata_info;
        public TextView card_sleep_time_hour_value;
        public TextView card_sleep_time_minute_value;
        public TextView card_sleep_start_end_time;
        public LinearLayout card_sleep_time_layout;
        public ProgressBar pb_sleep;
        public ProgressBar pb_sleep_duration;
        public TextView tv_fg_sleep_day_time_minute_unit;

        public SleepItemHolder(View view) {
            super(view);
            this.view = view;
            sleep_root = view.findViewById(R.id.sleep_root);
            txtTitle = view.findViewById(R.id.txt_title);
            card_sleep_nodata_info = view.findViewById(R.id.card_sleep_nodata_info);
            card_sleep_time_hour_value = view.findViewById(R.id.card_sleep_time_hour_value);
            card_sleep_time_minute_value = view.findViewById(R.id.card_sleep_time_minute_value);
            card_sleep_start_end_time = view.findViewById(R.id.card_sleep_start_end_time);
            card_sleep_time_layout = view.findViewById(R.id.card_sleep_time_layout);
            pb_sleep = view.findViewById(R.id.pb_sleep);
            pb_sleep_duration = view.findViewById(R.id.pb_sleep_duration);
            tv_fg_sleep_day_time_minute_unit = view.findViewById(R.id.tv_fg_sleep_day_time_minute_unit);

        }
    }
}
