/*
 * Turns a DeviceInfo record into a firmware update check. It chooses a version and builds a
 * RequestDeviceUpdateBean from the record and the cached bind name and type. It sends the request
 * with DeviceHttp.checkOTAVersion, and the reply passes through OtaCheckCallback, then
 * OtaResultForwarder, which caches it and calls the callback held here.
 */
package app.scale.upload;

import android.text.TextUtils;

import com.brirenia.common.file.FileUtil;
import com.brirenia.common.net.request.DeviceHttp;
import com.brirenia.common.net.request.RequestDeviceUpdateBean;

import app.callback.ResultCallback;
import app.bean.DeviceInfo;
import app.scale.cache.ScaleDeviceCache;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.clockdial.cloud.DeviceHelper;

/**
 * Checks the OTA version for the device info it receives
 */
public final class OtaVersionChecker implements ResultCallback {
    public final ResultCallback callback;

    public OtaVersionChecker(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Object obj) {
        DeviceInfo deviceInfo = (DeviceInfo) obj;
        // A missing record reports null straight away.
        if (deviceInfo == null) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        // A non-empty firmwareVersion config property overrides the version reported in the
        // record.
        String local = FileUtil.getCfgProperty("firmwareVersion");
        String remote = deviceInfo.firmwareVersionComm;
        String version;
        if (!StringUtils.isEmpty(local)) {
            Logger.logErrorWithTag("【Scale】",
                    "【注意】本地有版本的配置firmwareVersion---> " + local, false);
            version = local;
        } else {
            version = remote;
        }
        // Empty or "0" means no version is known yet; the method returns without calling the
        // callback, so the caller receives nothing for this record.
        if (TextUtils.isEmpty(version) || "0".equalsIgnoreCase(version)) {
            Logger.logErrorWithTag("【Scale】",
                    "【注意】还未获取到固件版本信息，稍后获取到会自动重试--->  " + version, false);
            return;
        }
        RequestDeviceUpdateBean updateBean = new RequestDeviceUpdateBean();
        // The record's deviceId is sent as firmwareId, and its d_mac as the MAC.
        updateBean.firmwareId = deviceInfo.deviceId;
        updateBean.appVersionCode = DeviceHelper.getAppVersionCode(CommonUtil.application);
        updateBean.version = version;
        updateBean.deviceName = ScaleDeviceCache.getBindName();
        updateBean.deviceType = ScaleDeviceCache.getBindType();
        updateBean.mac = deviceInfo.d_mac;

        OtaResultForwarder forwarder = new OtaResultForwarder(this);
        app.log.Logger.logObject("【Scale】检查当前绑定的设备是否有更新---> ", updateBean, false);
        DeviceHttp http = DeviceHttp.getInstance();
        http.checkOTAVersion(updateBean, new OtaCheckCallback(forwarder));
    }
}
