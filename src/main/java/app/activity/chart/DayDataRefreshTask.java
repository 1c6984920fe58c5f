/*
 * Throttled click handler that opens the owner day fragment's target picker, unless
 * ScaleDeviceCache.checkDataLoaded(true) returns true, in which case the click does nothing.
 */
package app.activity.chart;

import app.bluetooth.prompt.ThrottledClickListener;
import app.scale.cache.ScaleDeviceCache;

public class DayDataRefreshTask extends ThrottledClickListener {
    public DayDataRefreshTask(DynamicConsumptionDayFragment fragment) {
        this.owner = fragment;
    }

    public final DynamicConsumptionDayFragment owner;

    @Override
    public void onThrottledClick() {
        if (ScaleDeviceCache.checkDataLoaded(true)) {
            return;
        }
        DynamicConsumptionDayFragment.showTargetPicker(this.owner);
    }
}
