package com.zaldevel.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

/** Callback of the one-off GATT connection to a placeholder address: it closes that connection. */
public class DummyGattCallback extends BluetoothGattCallback {
    public final BluetoothService service;

    public DummyGattCallback(BluetoothService service) {
        this.service = service;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        gatt.close();
    }
}
