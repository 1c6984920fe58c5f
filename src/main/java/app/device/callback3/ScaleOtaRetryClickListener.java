/*
 * Retry button handler that starts the scale upgrade again from ScaleDeviceInfoActivity, using the
 * OTA result captured when this listener was built.
 */
package app.device.callback3;

import android.view.View;

import com.brirenia.common.net.response.OTAUpdateResult;
import com.brirenia.elsadex.settings.devices.ScaleDeviceInfoActivity;

public class ScaleOtaRetryClickListener implements View.OnClickListener {
    public final ScaleDeviceInfoActivity activity;
    public final OTAUpdateResult result;

    public ScaleOtaRetryClickListener(ScaleDeviceInfoActivity activity, OTAUpdateResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        ScaleDeviceInfoActivity.startUpgradeFromActivity(activity, result);
    }
}
