package com.calrovia.ble.manager.setting;

import com.calrovia.ble.bean.constant.PhoneGpsStatus;
import com.calrovia.ble.common.log.DeviceCacheManager;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.connect.DeviceWorker;
import com.calrovia.ble.core.manager.DeviceWorkerRegistry;
import com.calrovia.ble.manager.setting.request.SettingRequest;
import com.calrovia.plugin.ble.OnSettingListener;

/**
 * Hands settings to the worker connected to the device. With no connected worker the listener
 * fails at once with 5 (device not connected).
 */
public class SettingSender {

    public static final int ERROR_NOT_CONNECTED = 5;

    public static SettingSender instance;

    public PhoneGpsStatus gpsStatus = PhoneGpsStatus.Unavailable;

    public static synchronized SettingSender getInstance() {
        if (instance == null) instance = new SettingSender();
        return instance;
    }

    public void setGpsStatus(PhoneGpsStatus gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    public PhoneGpsStatus getGpsStatus() {
        return gpsStatus;
    }

    public void sendRequest(String mac, SettingRequest request, OnSettingListener listener) {
        DeviceWorker worker = DeviceWorkerRegistry.getInstance().getWorker(mac);
        if (worker == null || !worker.sendSetting(request, listener)) {
            DeviceCacheManager.getInstance().addMessage(mac, LogCategory.Warning_Message, true, "failed to send setting, device not connected: " + request, null);
            if (listener != null) listener.onFailure(ERROR_NOT_CONNECTED);
        }
    }
}
