/*
 * Update button handler that starts the scale upgrade from ScaleDeviceInfoActivity, using the OTA
 * result captured at construction. It makes the same call as ScaleOtaRetryClickListener.
 */
package app.device.callback3;

import android.view.View;

import com.brirenia.common.net.response.OTAUpdateResult;
import com.brirenia.elsadex.settings.devices.ScaleDeviceInfoActivity;

public class ScaleOtaUpdateClickListener implements View.OnClickListener {
    public final ScaleDeviceInfoActivity activity;
    public final OTAUpdateResult result;

    public ScaleOtaUpdateClickListener(ScaleDeviceInfoActivity activity, OTAUpdateResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        ScaleDeviceInfoActivity.startUpgradeFromActivity(activity, result);
    }
}
