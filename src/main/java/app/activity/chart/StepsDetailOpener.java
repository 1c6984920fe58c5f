/*
 * Handles a throttled click on the steps entry. It logs an analytics event with the bound device
 * type and stores the calendar's selected day under first_page_selected_date, the key the chart
 * fragments here read. It then opens the steps detail activity with request code 3.
 */
package app.activity.chart;

import android.content.Intent;

import com.hb.devices.cache.DeviceCache;
import com.brirenia.elsadex.activitydata.activity.StepsDetailActivity;
import com.tencent.mmkv.MMKV;

import app.log.Analytics;
import app.bluetooth.prompt.ThrottledClickListener;

public class StepsDetailOpener extends ThrottledClickListener {
    public final ActivityDataFragment owner;

    public StepsDetailOpener(ActivityDataFragment activityDataFragment) {
        this.owner = activityDataFragment;
    }

    @Override
    public void onThrottledClick() {
        Analytics.logEvent("APP首页步数", "类型", DeviceCache.getBindDevice().getDeviceType());
        MMKV.defaultMMKV().putLong("first_page_selected_date", owner.binding.calendarView.getSelectedCalendar().getTimeInMillis());
        owner.startActivityForResult(new Intent(owner.getContext(), StepsDetailActivity.class), 3);
    }
}
