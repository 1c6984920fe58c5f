/*
 * Uploads the cached bound device when a local DeviceInfo record arrives;
 * ScaleDeviceCache.saveFirmwareVersion passes it as the callback of QueryDeviceTask. It skips
 * records whose isUpLoad is not 0 and copies the record's firmware version onto the cached
 * HbBleDevice. It then serialises the device into a RequestDeviceBean and posts it through
 * DeviceHttp.bindDevice, and BindDeviceCallback handles the reply.
 */
package app.scale.upload;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.hb.devices.bo.HbBleDevice;
import com.brirenia.common.net.request.DeviceHttp;
import com.brirenia.common.net.request.RequestDeviceBean;

import app.callback.ResultCallback;
import app.bean.DeviceInfo;
import app.scale.cache.ScaleDeviceCache;
import app.log.Logger;
import app.bluetooth.prompt.StringUtils;

/**
 * Uploads bound device info to cloud
 */
public final class BoundDeviceUploader implements ResultCallback {
    @Override
    public void onResult(Object obj) {
        DeviceInfo deviceInfo = (DeviceInfo) obj;
        // A null record, or any isUpLoad other than 0, stops here.
        if (null == deviceInfo || deviceInfo.isUpLoad != 0) {
            return;
        }
        HbBleDevice device = ScaleDeviceCache.getBindDevice();
        if (null == device) {
            return;
        }
        // The version is set only on this object; nothing here writes it back to the cache.
        device.version = String.valueOf(deviceInfo.firmwareVersion);
        app.log.Logger.logObject("上报已绑定的设备---HbBleDevice--->", device, false);
        RequestDeviceBean bean = new RequestDeviceBean();
        bean.mac = device.deviceAddress;
        bean.deviceType = device.deviceType;
        String deviceJson = new Gson().toJson(device);
        // If Gson gives an empty result, the fields are written by hand, and a null isInDfuMode is
        // kept as an explicit JSON null.
        if (StringUtils.isEmpty(deviceJson)) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("deviceName", device.deviceName);
            jsonObject.addProperty("deviceType", device.deviceType);
            jsonObject.addProperty("deviceAddress", device.deviceAddress);
            jsonObject.addProperty("rssi", Integer.valueOf(device.rssi));
            jsonObject.addProperty("deviceId", device.deviceId);
            Boolean isInDfuMode = device.isInDfuMode;
            JsonElement element = isInDfuMode == null ?
                    JsonNull.INSTANCE : new JsonPrimitive(isInDfuMode);
            jsonObject.add("isInDfuMode", element);
            jsonObject.addProperty("iconId", Integer.valueOf(device.iconId));
            deviceJson = jsonObject.toString();
            Logger.logErrorWithTag("【Scale】",
                    "【注意】Gson转换错误，手动转json-----> " + deviceJson, false);
        }
        bean.deviceInfo = deviceJson;
        app.log.Logger.logObject("开始上报已绑定的设备---> ", bean, false);
        DeviceHttp http = DeviceHttp.getInstance();
        http.bindDevice(bean, new BindDeviceCallback(bean));
    }
}
