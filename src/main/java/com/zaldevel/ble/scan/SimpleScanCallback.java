package com.zaldevel.ble.scan;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

import java.util.List;

/** Results of a BLE scan. */
public interface SimpleScanCallback {
    void onBleScan(List<ScanResult> results);

    void onBleScan(BluetoothDevice device, int rssi, byte[] scanRecord);

    void onBleScanStop(MyBleScanState state);
}
