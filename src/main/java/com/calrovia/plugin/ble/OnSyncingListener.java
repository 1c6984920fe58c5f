package com.calrovia.plugin.ble;

import com.calrovia.plugin.ble.data.LSConnectState;
import com.calrovia.plugin.ble.data.LSDeviceInfo;
import com.calrovia.plugin.ble.data.tracker.ATDeviceData;

/**
 * What the devices being synced report: their link state, their description and their data.
 */
public abstract class OnSyncingListener {

    public void onStateChanged(String macAddress, LSConnectState state) {
    }

    public void onDeviceInformationUpdate(String macAddress, LSDeviceInfo deviceInfo) {
    }

    public void onActivityTrackerDataUpdate(String macAddress, int sessionId, ATDeviceData deviceData) {
    }
}
