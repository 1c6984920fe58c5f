/*
 * Throttled click that opens the hourly fragment's target picker, and does nothing when
 * ScaleDeviceCache.checkDataLoaded(true) returns true.
 */
package app.activity.chart;

import app.bluetooth.prompt.ThrottledClickListener;
import app.scale.cache.ScaleDeviceCache;

public class WeekDataRefreshTask extends ThrottledClickListener {
    public final HourlyActivityDayFragment owner;
    public WeekDataRefreshTask(HourlyActivityDayFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onThrottledClick() {
        if (ScaleDeviceCache.checkDataLoaded(true)) {
            return;
        }
        HourlyActivityDayFragment.showTargetPicker(this.owner);
    }
}
