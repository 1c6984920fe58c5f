/*
 * Opens the account switch popup when it is hidden and closes it when it is showing, on each
 * click.
 */
package activitydata.listeners;

import app.bluetooth.prompt.ThrottledClickListener;
import com.brirenia.elsadex.activitydata.activity.WeightRecordNewActivity;

public class WeightRecordNewToggleAction extends ThrottledClickListener {
    public final WeightRecordNewActivity activity;

    public WeightRecordNewToggleAction(WeightRecordNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        // The popup's own isShow() state decides the direction, so no separate flag is needed.
        if (activity.accountSwitchPopup.isShow()) {
            activity.accountSwitchPopup.dismiss();
        } else {
            activity.accountSwitchPopup.show();
        }
    }
}
