package com.calrovia.ble;

import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;

/**
 * Progress of a firmware upgrade.
 */
public abstract class OnDeviceUpgradeListener {

    public void onDeviceUpdradeStateChange(String macAddress, DeviceUpgradeStatus status, int errorCode) {
    }

    public void onDeviceUpgradeProcess(int progress) {
    }
}
