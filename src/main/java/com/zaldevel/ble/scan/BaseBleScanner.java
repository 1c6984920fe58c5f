package com.zaldevel.ble.scan;

/** A BLE scanner the watch service starts and stops. */
public abstract class BaseBleScanner {
    protected boolean scanning = false;

    public boolean isScanning() {
        return scanning;
    }

    public abstract void onStartBleScan();

    public abstract void onStopBleScan();
}
