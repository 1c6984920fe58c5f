package com.calrovia.ble;

import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.plugin.ble.OnSettingListener;

/**
 * Logs the result of pushing the phone's GPS status to one pedometer; nobody else waits for it.
 */
public class GpsStatusListener extends OnSettingListener {

    public final LSDeviceSettingProfiles owner;

    public GpsStatusListener(LSDeviceSettingProfiles owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String mac) {
        owner.printLogMessage(owner.getGeneralLogInfo(mac, "success to update gps status", LogCategory.Operating_Msg, null, true));
    }

    @Override
    public void onFailure(int errorCode) {
        owner.printLogMessage(owner.getGeneralLogInfo(null, "failed to update gps status, error=" + errorCode, LogCategory.Warning_Message, null, true));
    }
}
