/*
 * Receives connection state reports while stride calibration waits for a device, and either moves
 * on to measuring or closes the connecting popup.
 */
package app.account.listener;

import app.bluetooth.prompt.ToastUtils;
import app.callback.IntReporter;
import app.util.AppUtils;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.CheckStrideActivity;
import com.brirenia.elsadex.settings.devices.bind.DeviceBindingActivity;
import com.brirenia.elsadex.settings.devices.bind.DeviceScanActivity;

public class CheckStrideConnectListener implements IntReporter {
    public final CheckStrideActivity activity;

    public CheckStrideConnectListener(final CheckStrideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void report(final int state) {
        // Reports that arrive after the activity began finishing are ignored, so no popup or
        // screen is touched on a closing activity.
        if (activity.isFinishing()) {
            return;
        }
        AppUtils.logWithInt("【校准步幅】收到连接通知---> ", state, false);
        if (state == 7000) {
            if(activity.connectingPopup != null) {
                activity.connectingPopup.dismiss();
            }
            // State 7000 closes any open scan and binding screens before starting the measurement
            // with the activity's current measureType.
            DeviceScanActivity.closeInstance();
            DeviceBindingActivity.finishInstance();
            CheckStrideActivity.startMeasure(activity, activity.measureType);
        } else if (state != 7001) {
            // every state other than 7000 and 7001 is treated as a failed connection
            if(activity.connectingPopup != null) {
                // The failure toast shows only while the connecting popup is still visible, so a
                // popup the user already closed stays silent.
                if (activity.connectingPopup.isShow()) {
                    ToastUtils.show(activity, activity.getString(R.string.connected_fail_check_tips));
                }
                activity.connectingPopup.dismiss();
            }
        }
    }
}
