/*
 * Shows the owning fragment's target picker on a throttled click, but returns first whenever
 * ScaleDeviceCache.checkDataLoaded(true) reports true.
 */
package app.activity.chart;

import app.bluetooth.prompt.ThrottledClickListener;
import app.scale.cache.ScaleDeviceCache;

public class ConfirmClickListener extends ThrottledClickListener {
    public final StepsDetailDayFragment fragment;

    public ConfirmClickListener(StepsDetailDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick() {

        if (ScaleDeviceCache.checkDataLoaded(true)){
            return;
        }

        fragment.targetPicker.show();
    }
}
