/*
 * Handles the reply to the upload made by BoundDeviceUploader. A failure is only logged with its
 * code, and a success submits MarkUploadedAction for the logged-in user and the MAC of the request
 * this callback was built with.
 */
package app.scale.upload;

import com.brirenia.common.net.request.RequestDeviceBean;
import com.brirenia.common.net.response.ResultBean;

import app.util.AppUtils;
import app.scale.cache.ScaleDeviceCache;
import app.scale.sync.DeviceDatabase;
import app.scale.sync.MarkUploadedAction;
import app.callback2.ResultCallback;
import app.clockdial.cloud.DeviceHelper;

/**
 * Bind device API response callback
 */
public final class BindDeviceCallback implements ResultCallback {
    /**
     * Kept so that onSuccess can read the MAC that was sent.
     */
    public final RequestDeviceBean bean;

    public BindDeviceCallback(RequestDeviceBean bean) {
        this.bean = bean;
    }

    @Override
    public void onFail(int i) {
        AppUtils.logStringBool("上报已绑定的设备---返回---失败--->", i, "【Scale】", false);
    }

    @Override
    public void onSuccess(Object obj) {
        // Casts the result to ResultBean for logging, so any other type would throw before the
        // database step.
        app.log.Logger.logObject("【Scale】上报已绑定的设备---返回---成功--->", (ResultBean) obj, false);
        DeviceDatabase database = DeviceDatabase.getInstance();
        String userId = ScaleDeviceCache.getLoginUserId();
        String mac = bean.mac;
        DeviceHelper.submitFor(DeviceDatabase.class, new MarkUploadedAction(database, userId, mac));
    }
}
