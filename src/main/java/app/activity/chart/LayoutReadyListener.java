/*
 * On a global layout pass, clears the weight day fragment's initialized flag if it is set; later
 * passes find it false and return at once.
 */
package app.activity.chart;

import android.view.ViewTreeObserver;

public class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WeightDayNewFragment owner;

    public LayoutReadyListener(WeightDayNewFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onGlobalLayout() {
        WeightDayNewFragment fragment = this.owner;
        if (!fragment.initialized) {
            return;
        }
        fragment.initialized = false;
    }
}
