/*
 * Throttled click that flips the stats screen's filter popup between shown and dismissed.
 * filterPopup must already be assigned on the activity before a click arrives, since it is used
 * directly.
 */
package app.rentafen.handlers;

import com.brirenia.elsadex.rentafen.activity.TrainStatActivity;

import app.bluetooth.prompt.ThrottledClickListener;

public class TrainStatToggleAction extends ThrottledClickListener {

    public final TrainStatActivity activity;

    public TrainStatToggleAction(final TrainStatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        if (this.activity.filterPopup.isShow()) {
            this.activity.filterPopup.dismiss();
        } else {
            this.activity.filterPopup.show();
        }
    }

}
