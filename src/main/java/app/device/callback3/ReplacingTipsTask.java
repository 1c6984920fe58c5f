/*
 * Guards leaving the dial screen. While a dial is downloading or a device connection is active, a
 * click only shows the dial_replaceing_tips toast; otherwise the screen finishes.
 */
package app.device.callback3;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

import app.bluetooth.prompt.ThrottledClickListener;
import app.bluetooth.prompt.ToastUtils;
import app.clockdial.cloud.DeviceFacade;

public class ReplacingTipsTask extends ThrottledClickListener {
    public final NewDialActivity activity;

    public ReplacingTipsTask(NewDialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        if (NewDialActivity.downloading || DeviceFacade.isConnectionActive()) {
            ToastUtils.showQuick(activity, activity.getString(R.string.dial_replaceing_tips));
        } else {
            activity.finish();
        }
    }
}
