/*
 * Throttled click that logs an analytics event with the bound device type, then opens
 * ExerciseDetailActivity for the day selected in ActivityDataFragment's calendar.
 */
package app.activity.chart;

import android.content.Context;
import android.content.Intent;

import com.hb.devices.cache.DeviceCache;
import com.brirenia.elsadex.activitydata.activity.ExerciseDetailActivity;
import com.tencent.mmkv.MMKV;

import app.bluetooth.prompt.ThrottledClickListener;
import app.log.Analytics;

public class OpenExerciseDetailAction extends ThrottledClickListener {
    public final ActivityDataFragment owner;

    public OpenExerciseDetailAction(ActivityDataFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onThrottledClick() {
        String deviceType = DeviceCache.getBindDevice().getDeviceType();
        Analytics.logEvent("APP首页锻炼分钟",  "类型",deviceType);
        // ExerciseWeekFragment reads this key as its starting day, so it is written before the
        // activity starts.
        MMKV.defaultMMKV().putLong("first_page_selected_date", owner.binding.calendarView.getSelectedCalendar().getTimeInMillis());
        Context context = owner.getContext();

        Intent intent = new Intent(context, ExerciseDetailActivity.class);
        // The three heart-rate flags are copied from the fragment as extras.
        intent.putExtra("supportHeartRate",owner.currentConfigType);
        intent.putExtra("heartRateOnOff",owner.heartRateOpen);
        intent.putExtra("isExecHeartRate",owner.execHeartRate);

        owner.startActivity(intent);
    }
}
