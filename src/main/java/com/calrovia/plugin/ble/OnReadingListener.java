package com.calrovia.plugin.ble;

import com.calrovia.plugin.ble.data.tracker.ATBatteryInfo;

/**
 * The answer to a read from a device.
 */
public abstract class OnReadingListener {

    public abstract void onDeviceBatteryInfoUpdate(String macAddress, ATBatteryInfo batteryInfo);
}
