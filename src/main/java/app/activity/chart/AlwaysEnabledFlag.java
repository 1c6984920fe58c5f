package app.activity.chart;

import app.view.listener.BaseExpandListener;

/**
 * isEnabled always returns true, and the fragment argument is not kept.
 */
public class AlwaysEnabledFlag extends BaseExpandListener {
    public AlwaysEnabledFlag(WeightFragment fragment) {
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
