package app.activity.chart;

import app.bluetooth.prompt.ThrottledClickListener;
import app.scale.cache.ScaleDeviceCache;

public class ChartRefreshTask extends ThrottledClickListener {

    public final ExerciseDayFragment owner;

    public ChartRefreshTask(ExerciseDayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        // Returns without action when ScaleDeviceCache.a(true) is true.
        if (ScaleDeviceCache.a(true)){
            return;
        }
        ExerciseDayFragment.a(owner);
    }
}
