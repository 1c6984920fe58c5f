/*
 * Handles an OTA update check reply for a caller that supplied its own callback. On success it
 * logs the OTAUpdateResult, saves it in DeviceCache under the request's MAC and passes it on. On
 * failure it reports the code through AppUtils.setBoolFlag and passes null. Unlike
 * OtaCheckCallback, it copies no ids onto the result.
 */
package app.device.sync;

import com.hb.devices.cache.DeviceCache;
import app.callback2.ResultCallback;
import app.util.AppUtils;

import com.brirenia.common.net.request.RequestDeviceUpdateBean;
import com.brirenia.common.net.response.OTAUpdateResult;

public final class OtaUpdateCallback implements ResultCallback {
    public final RequestDeviceUpdateBean request;
    public final app.callback.ResultCallback callback;

    public OtaUpdateCallback(RequestDeviceUpdateBean request, app.callback.ResultCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        final OTAUpdateResult data2 = (OTAUpdateResult) data;
        app.log.Logger.logObject("检查当前绑定的设备是否有更新---返回---成功--->", data2, false);
        // The result is saved even when null, before the callback runs.
        DeviceCache.saveBindDeviceUpgradeInfo(request.mac, data2);
        if (callback != null) {
            callback.onResult(data2);
        }
    }

    @Override
    public void onFail(int code) {
        AppUtils.setBoolFlag("检查当前绑定的设备是否有更新---返回---失败--->", code, false);
        if (callback != null) {
            callback.onResult(null);
        }
    }

}
