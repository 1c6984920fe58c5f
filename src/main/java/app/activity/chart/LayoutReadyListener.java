package app.activity.chart;

import android.view.ViewTreeObserver;

public class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WeightDayFragment2 owner;

    public LayoutReadyListener(WeightDayFragment2 fragment) {
        this.owner = fragment;
    }

    /**
     * Clears the owner's initialized flag when it is set. Later layout passes do nothing until the
     * flag is set again.
     */
    @Override
    public void onGlobalLayout() {
        WeightDayFragment2 fragment = this.owner;
        if (!fragment.initialized) {
            return;
        }
        fragment.initialized = false;
    }
}
