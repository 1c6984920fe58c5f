/*
 * Toggles the account switch popup on a throttled click, dismissing it when isShow() reports it
 * visible and showing it otherwise.
 */
package activitydata.listeners;

import com.brirenia.elsadex.activitydata.activity.WeightRecordActivity;

import app.bluetooth.prompt.ThrottledClickListener;

public class WeightRecordToggleAction extends ThrottledClickListener {

    private final WeightRecordActivity activity;

    public WeightRecordToggleAction(WeightRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        if (activity.accountSwitchPopup.isShow()) {
            activity.accountSwitchPopup.dismiss();
        } else {
            activity.accountSwitchPopup.show();
        }
    }
}
