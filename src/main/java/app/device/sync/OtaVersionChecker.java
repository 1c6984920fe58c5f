/*
 * Turns stored info about the bound device into an OTA version check request. The firmware version
 * comes from a firmwareVersion entry in the local config file when one is set, otherwise from the
 * device's reported value. It then builds a RequestDeviceUpdateBean and sends it with an
 * OtaCheckCallback, which reports back to the callback held here. No info, an empty or "0"
 * version, an empty MAC or a firmware id not above zero each end the call early, passing null to
 * the callback if one is set.
 */
package app.device.sync;

import android.text.TextUtils;

import com.hb.devices.po.DeviceInfoEntry;
import com.brirenia.common.file.FileUtil;
import com.brirenia.common.net.request.DeviceHttp;
import com.brirenia.common.net.request.RequestDeviceUpdateBean;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.log.Logger;

public final class OtaVersionChecker implements ResultCallback {

    public final ResultCallback callback;
    public final String fallbackVersion;

    public OtaVersionChecker(ResultCallback callback, String fallbackVersion) {
        this.callback = callback;
        this.fallbackVersion = fallbackVersion;
    }

    @Override
    public void onResult(Object o) {
        DeviceInfoEntry info = (DeviceInfoEntry) o;
        if (info == null) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        String firmwareVersion = FileUtil.getCfgProperty("firmwareVersion");
        String s = info.firmwareVersionComm;
        // A config override wins and is logged at error level; otherwise the device's
        // firmwareVersionComm is used.
        if (!StringUtils.isEmpty(firmwareVersion)) {
            Logger.logError("【注意】本地有版本的配置firmwareVersion---> " + firmwareVersion, true);
        } else {
            firmwareVersion = s;
        }
        // A version of "0", in any case, is treated the same as no version at all.
        if (TextUtils.isEmpty(firmwareVersion) || "0".equalsIgnoreCase(firmwareVersion)) {
            Logger.logError("【注意】还未获取到固件版本信息，稍后获取到会自动重试--->  " + firmwareVersion, true);
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        RequestDeviceUpdateBean request = new RequestDeviceUpdateBean();
        request.firmwareId = info.deviceId;
        // Only a firmware id of zero or less with d_type "IW1" gets the fixed id 437; other types
        // keep their id and are stopped by the check below.
        if (request.firmwareId <= 0) {
            if (info.d_type.equals("IW1")) {
                request.firmwareId = 437;
            }
        }
        request.appVersionCode = DeviceHelper.getVersionCode(CommonUtil.application);
        request.version = firmwareVersion;
        request.deviceName = info.d_name;
        request.deviceType = info.d_type;
        request.mac = info.d_mac;
        app.log.Logger.logObject("检查当前绑定的设备是否有更新============> ", request, false);
        // This check runs after the bean is built and logged, so a rejected request still appears
        // in the log.
        if (TextUtils.isEmpty(request.mac) || request.firmwareId <= 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        DeviceHttp.getInstance().checkOTAVersion(request, new OtaCheckCallback(this, request));
    }
}
