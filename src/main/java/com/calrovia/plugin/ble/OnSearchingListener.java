package com.calrovia.plugin.ble;

import android.bluetooth.BluetoothDevice;

import com.calrovia.plugin.ble.data.LSDeviceInfo;

/**
 * Each device a search finds; at the start of a search also the devices the phone has bonded and
 * those it is connected to.
 */
public abstract class OnSearchingListener {

    public abstract void onSearchResults(LSDeviceInfo deviceInfo);

    public void onSystemBondDevice(BluetoothDevice device) {
    }

    public void onSystemConnectedDevice(String macAddress, String deviceName) {
    }
}
