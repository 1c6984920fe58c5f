/*
 * Handles a tap on the distance entry. It logs an analytics event with the bound device's type,
 * saves the calendar's selected day and then opens the distance detail screen.
 */
package app.activity.chart;

import android.content.Intent;

import com.hb.devices.cache.DeviceCache;
import com.brirenia.elsadex.activitydata.activity.CheckDistanceActivity;
import com.tencent.mmkv.MMKV;

import app.bluetooth.prompt.ThrottledClickListener;
import app.log.Analytics;

public class DistanceClickAction extends ThrottledClickListener {

	public final ActivityDataFragment fragment;

	public DistanceClickAction(ActivityDataFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onThrottledClick() {
		Analytics.logEvent("APP\u9996\u9875\u8ddd\u79bb", "\u7c7b\u578b", DeviceCache.getBindDevice().getDeviceType());
		// This is stored before the activity starts because the month fragments in this package
		// read first_page_selected_date, in epoch milliseconds, when their views are set up.
		MMKV.defaultMMKV().putLong("first_page_selected_date", fragment.binding.calendarView.getSelectedCalendar().getTimeInMillis());

		Intent intent = new Intent(fragment.getContext(), CheckDistanceActivity.class);
		fragment.startActivity(intent);
	}
}
