/*
 * Throttled click handler that opens the feedback and help screen from the device chooser; the
 * ThrottledClickListener base decides when onThrottledClick runs.
 */
package app.device.ui.listener;

import app.bluetooth.prompt.ThrottledClickListener;
import app.clockdial.cloud.DeviceHelper;

import com.brirenia.elsadex.settings.account.activity.FeedbackHelpActivity;
import com.brirenia.elsadex.settings.devices.bind.ChooseDeviceActivity;

public class FeedbackHelpCallback extends ThrottledClickListener {
    public final ChooseDeviceActivity activity;

    public FeedbackHelpCallback(ChooseDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        DeviceHelper.startActivity(activity, FeedbackHelpActivity.class);
    }
}
