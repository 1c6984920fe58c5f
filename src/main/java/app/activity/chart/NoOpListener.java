package app.activity.chart;

import app.view.listener.BindResetCallback;

/**
 * Cancel does nothing, and the fragment passed in is not stored.
 */
public class NoOpListener implements BindResetCallback {
    @Override
    public void onCancel() {
    }

    public NoOpListener(WeightFragment fragment) {
    }
}
