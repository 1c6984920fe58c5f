/*
 * Handles the server reply to an OTA version check started by OtaVersionChecker. On success it
 * copies the request's firmware id and device type onto a non-null result, saves the result
 * through DeviceCache under the checker's fallbackVersion, and forwards it to the checker's
 * callback. On failure it reports the code through AppUtils.setBoolFlag and forwards null.
 */
package app.device.sync;

import com.hb.devices.cache.DeviceCache;
import app.callback2.ResultCallback;
import app.util.AppUtils;

import com.brirenia.common.net.request.RequestDeviceUpdateBean;
import com.brirenia.common.net.response.OTAUpdateResult;

public class OtaCheckCallback implements ResultCallback {
    public final OtaVersionChecker owner;
    public final RequestDeviceUpdateBean request;

    public OtaCheckCallback(OtaVersionChecker owner, RequestDeviceUpdateBean request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onSuccess(Object data) {
        OTAUpdateResult results = (OTAUpdateResult) data;
        app.log.Logger.logObject("检查当前绑定的设备是否有更新---返回---成功============>", results, false);
        if (results != null) {
            // Copying these from the request ties the stored result to the device that was
            // checked.
            results.deviceId = request.firmwareId;
            results.deviceType = request.deviceType;
        }
        // A null result is still saved before the callback runs.
        DeviceCache.saveBindDeviceUpgradeInfo(owner.fallbackVersion, results);
        if (owner.callback != null) {
            owner.callback.onResult(results);
        }
    }

    @Override
    public void onFail(int code) {
        AppUtils.setBoolFlag("检查当前绑定的设备是否有更新---返回---失败============>", code, false);
        if (owner.callback != null) {
            owner.callback.onResult(null);
        }
    }


}
