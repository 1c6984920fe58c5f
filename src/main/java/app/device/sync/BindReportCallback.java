/*
 * Handles the server reply to reporting a bound device. On success it logs the ResultBean. Only
 * for type 1 does it also queue a DeviceMarkUploadedTask, built from the repository, the cached
 * user id and the bean's MAC, through DeviceHelper.runAsync keyed by DeviceBindRepository; other
 * types only log. On failure it passes a message and the error code to AppUtils.setBoolFlag.
 */
package app.device.sync;

import app.callback2.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.device.sync2.DeviceBindRepository;
import app.device.sync2.DeviceMarkUploadedTask;
import app.util.AppUtils;

import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.net.request.RequestDeviceBean;
import com.brirenia.common.net.response.ResultBean;

public final class BindReportCallback implements ResultCallback {
    public final int type;
    public final RequestDeviceBean bean;

    public BindReportCallback(int type, RequestDeviceBean bean) {
        this.type = type;
        this.bean = bean;
    }

    @Override
    public void onSuccess(Object data) {
        app.log.Logger.logObject("上报已绑定的设备---返回---成功--->", (ResultBean) data, false);
        if (type == 1) {
            DeviceBindRepository repository = DeviceBindRepository.getInstance();
            String userId = DeviceCache.getUserId();
            String mac = bean.mac;
            DeviceHelper.runAsync(DeviceBindRepository.class, new DeviceMarkUploadedTask(repository, userId, mac));
        }
    }

    @Override
    public void onFail(int code) {
        AppUtils.setBoolFlag("上报已绑定的设备---返回---失败--->", code, false);
    }

}
