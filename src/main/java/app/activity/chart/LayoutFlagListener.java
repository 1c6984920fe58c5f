/*
 * Clears the fragment's initialized flag on the first global layout after it is set; later
 * layouts, and layouts while it is already false, change nothing.
 */
package app.activity.chart;

import android.view.ViewTreeObserver;

public class LayoutFlagListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final WeightDayFragment fragment;

    public LayoutFlagListener(WeightDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (!fragment.initialized) {
            return;
        }
        fragment.initialized = false;
    }
}
