/*
 * Opens or closes WeightTabFragment's popup on each throttled click, choosing the action from
 * whether the popup currently reports itself as shown.
 */
package app.activity.chart;

import app.bluetooth.prompt.ThrottledClickListener;

public class ToggleClickListener extends ThrottledClickListener {

    public final WeightTabFragment owner;

    public ToggleClickListener(WeightTabFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onThrottledClick() {
        if (owner.popupView.isShow()) {
            owner.popupView.dismiss();
        } else {
            owner.popupView.show();
        }
    }
}
