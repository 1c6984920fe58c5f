package com.calrovia.ble.connection.session;

import android.content.Context;

import com.calrovia.ble.bean.LsDeviceInfo;

/**
 * Syncs a device on the standard Bluetooth SIG services (blood pressure, heart rate): the
 * {@link DefaultDeviceWorker} session, every notification being a measurement.
 */
public class StandardDeviceWorker extends DefaultDeviceWorker {

    public StandardDeviceWorker(String macAddress, LsDeviceInfo deviceInfo, Context context) {
        super(macAddress, deviceInfo, context);
    }
}
