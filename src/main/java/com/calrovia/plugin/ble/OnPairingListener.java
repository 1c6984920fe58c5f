package com.calrovia.plugin.ble;

import com.calrovia.plugin.ble.data.LSDeviceInfo;
import com.calrovia.plugin.ble.data.LSDevicePairSetting;

/**
 * Pairing with a device: the steps it asks the app about, and the result (0 paired).
 */
public abstract class OnPairingListener {

    public void onMessageUpdate(String macAddress, LSDevicePairSetting setting) {
    }

    public abstract void onStateChanged(LSDeviceInfo deviceInfo, int state);
}
