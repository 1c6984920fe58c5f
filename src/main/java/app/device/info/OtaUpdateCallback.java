/*
 * Receives an OTA check result, hides the loading view, and updates the upgrade hint. It opens the
 * upgrade dialog when the caller asked for it or when the result's flag is "1".
 */
package app.device.info;

import com.brirenia.common.net.response.OTAUpdateResult;

import app.callback.ResultCallback;

public class OtaUpdateCallback implements ResultCallback {

    public final DeviceInfoFragment fragment;
    public final boolean showDialog;

    public OtaUpdateCallback(DeviceInfoFragment fragment, boolean showDialog) {
        this.fragment = fragment;
        this.showDialog = showDialog;
    }

    @Override
    public void onResult(Object result) {
        // A result of another type throws ClassCastException here. A null result passes the cast,
        // and then needShow depends only on showDialog. Example: showDialog false with flag "0"
        // gives no dialog; flag "1" opens it.
        OTAUpdateResult otaUpdateResult = (OTAUpdateResult) result;
        fragment.hideLoading();
        //更新升级提示
        fragment.showUpgradeHint(otaUpdateResult);
        // 需要展示
        boolean needShow = showDialog || (otaUpdateResult != null && "1".equals(otaUpdateResult.flag));
        if (needShow) {
            DeviceInfoFragment.showUpgradeDialog(fragment, otaUpdateResult);
        }
    }
}
