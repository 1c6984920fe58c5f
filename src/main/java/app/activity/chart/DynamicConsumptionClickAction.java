/*
 * Handles a tap on the dynamic consumption entry. It logs an analytics event tagged with the bound
 * device's type, remembers the selected calendar day and opens the consumption detail screen.
 */
package app.activity.chart;

import android.content.Intent;

import com.hb.devices.cache.DeviceCache;
import com.brirenia.elsadex.activitydata.activity.DynamicConsumptionActivity;
import com.tencent.mmkv.MMKV;

import app.bluetooth.prompt.ThrottledClickListener;
import app.log.Analytics;

public class DynamicConsumptionClickAction extends ThrottledClickListener {

    public final ActivityDataFragment fragment;

    public DynamicConsumptionClickAction(ActivityDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick() {
        Analytics.logEvent("APP\u9996\u9875\u52a8\u6001\u6d88\u8017", "\u7c7b\u578b", DeviceCache.getBindDevice().getDeviceType());
        // This must happen before startActivity: the month fragments read this key, defaulting to
        // 0, in onActivityCreated to choose the month they query.
        MMKV.defaultMMKV().putLong("first_page_selected_date", fragment.binding.calendarView.getSelectedCalendar().getTimeInMillis());
        Intent intent = new Intent(fragment.getContext(), DynamicConsumptionActivity.class);
        fragment.startActivity(intent);
    }
}
