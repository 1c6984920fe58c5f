/*
 * Throttled click handler that opens the target picker of its ExerciseDayFragment, unless the
 * scale device cache check passes true and returns true first.
 */
package app.activity.chart;

import app.bluetooth.prompt.ThrottledClickListener;
import app.scale.cache.ScaleDeviceCache;

public class ChartRefreshTask extends ThrottledClickListener {

    public final ExerciseDayFragment owner;

    public ChartRefreshTask(ExerciseDayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onThrottledClick() {
        // Returns without action when ScaleDeviceCache.checkDataLoaded(true) is true.
        if (ScaleDeviceCache.checkDataLoaded(true)){
            return;
        }
        ExerciseDayFragment.showTargetPicker(owner);
    }
}
