/*
 * Adapts the two-method reply of DeviceHttp.checkOTAVersion to a single onResult callback. A
 * success passes the OTAUpdateResult through and a failure passes null, so the receiver sees both
 * outcomes on one path.
 */
package app.scale.upload;

import com.brirenia.common.net.response.OTAUpdateResult;

import app.util.AppUtils;
import app.callback.ResultCallback;

/**
 * OTA check API response callback
 */
public final class OtaCheckCallback implements app.callback2.ResultCallback {
    /**
     * May be null, in which case replies are only logged.
     */
    public final ResultCallback callback;

    public OtaCheckCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFail(int i) {
        AppUtils.logStringBool("检查当前绑定的设备是否有更新---返回---失败--->", i, "【Scale】", false);
        if (callback != null) {
            callback.onResult(null);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        OTAUpdateResult result = (OTAUpdateResult) obj;
        app.log.Logger.logObject("【Scale】检查当前绑定的设备是否有更新---返回---成功--->", result, false);
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
