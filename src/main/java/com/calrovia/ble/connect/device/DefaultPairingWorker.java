package com.calrovia.ble.connect.device;

import android.content.Context;

import com.calrovia.ble.bean.LsDeviceInfo;

/**
 * Pairs the devices without a pairing worker of their own (A2, A3): the {@link Session} steps.
 */
public class DefaultPairingWorker extends Session {

    public DefaultPairingWorker(String macAddress, LsDeviceInfo deviceInfo, Context context) {
        super(macAddress, deviceInfo, context);
    }
}
