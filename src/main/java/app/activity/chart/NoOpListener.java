package app.activity.chart;

import app.popup.listener.BindResetCallback;

/**
 * Confirm does nothing, and the fragment passed in is not stored.
 */
public class NoOpListener implements BindResetCallback {
    @Override
    public void onReset() {
    }

    public NoOpListener(WeightTabFragment fragment) {
    }
}
