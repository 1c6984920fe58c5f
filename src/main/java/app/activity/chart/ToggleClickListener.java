package app.activity.chart;

import app.bluetooth.prompt.ThrottledClickListener;

public class ToggleClickListener extends ThrottledClickListener {

    public final WeightFragment owner;

    public ToggleClickListener(WeightFragment owner) {
        this.owner = owner;
    }
    /**
     * Each throttled click flips the popup between shown and dismissed.
     */
    @Override
    public void onThrottledClick() {
        if (owner.popupView.isShowing()) {
            owner.popupView.dismiss();
        } else {
            owner.popupView.show();
        }
    }
}
