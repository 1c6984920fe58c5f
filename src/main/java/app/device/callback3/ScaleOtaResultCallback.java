/*
 * Handles an OTA check result for the scale. It refreshes the upgrade item with the result, then
 * shows the upgrade dialog if forceShow is true or the result's flag equals "1".
 */
package app.device.callback3;

import app.callback.ResultCallback;
import com.brirenia.common.net.response.OTAUpdateResult;
import com.brirenia.elsadex.settings.devices.ScaleDeviceInfoActivity;

public class ScaleOtaResultCallback implements ResultCallback {
    public final ScaleDeviceInfoActivity activity;
    public final boolean forceShow;

    public ScaleOtaResultCallback(ScaleDeviceInfoActivity activity, boolean forceShow) {
        this.activity = activity;
        this.forceShow = forceShow;
    }

    @Override
    public void onResult(Object result) {
        OTAUpdateResult otaResult = (OTAUpdateResult) result;
        activity.runSafelyOnUiThread();
        ScaleDeviceInfoActivity.refreshUpgradeItem(activity, otaResult);
        // With forceShow, the dialog is shown even for a null result. Without it, a null result
        // only refreshes the item.
        if (forceShow || (otaResult != null && "1".equals(otaResult.flag))) {
            ScaleDeviceInfoActivity.showUpgradeDialog(activity, otaResult);
        }
    }
}
