package com.calrovia.plugin.ble.link.gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

/**
 * What a worker may ask of the link it runs on.
 */
public interface GattConfig {

    String getDeviceMac();

    BluetoothDevice getDevice();

    BluetoothGatt getGatt();

    GattClientConfig getConfig();

    ConnectMode getConnectMode();

    int getRetryCount();
}
