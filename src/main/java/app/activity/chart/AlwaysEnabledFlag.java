/*
 * An expand listener that always allows dismissal; the fragment passed in is not stored.
 */
package app.activity.chart;

import app.control.popup.BaseExpandListener;

public class AlwaysEnabledFlag extends BaseExpandListener {
    public AlwaysEnabledFlag(WeightTabFragment fragment) {
    }

    @Override
    public boolean canDismiss() {
        return true;
    }
}
