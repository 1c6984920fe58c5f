/*
 * Handles a tap: it logs an analytics event with the bound device type, saves the calendar's
 * selected day under "first_page_selected_date", and opens HourlyActivityDetailActivity.
 */
package app.activity.chart;

import android.content.Intent;

import app.bluetooth.prompt.ThrottledClickListener;
import app.log.Analytics;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.elsadex.activitydata.activity.HourlyActivityDetailActivity;
import com.tencent.mmkv.MMKV;

public class ActivityDetailClickListener extends ThrottledClickListener {
    public final ActivityDataFragment fragment;

    public ActivityDetailClickListener(ActivityDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick() {
        Analytics.logEvent("APP首页活跃小时", "类型", DeviceCache.getBindDevice().getDeviceType());
        // Saved before the activity starts, so screens that read this key, such as the heart-rate
        // and weight fragments here, open on the calendar's day.
        MMKV.defaultMMKV().putLong("first_page_selected_date", fragment.binding.calendarView.getSelectedCalendar().getTimeInMillis());
        fragment.startActivity(new Intent(fragment.getContext(), HourlyActivityDetailActivity.class));
    }
}
