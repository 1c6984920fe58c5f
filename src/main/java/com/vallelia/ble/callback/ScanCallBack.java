package com.vallelia.ble.callback;

import com.vallelia.ble.bluetooth.device.BLEDevice;

/** Callbacks the band SDK (BLEManager) reports to. */
public class ScanCallBack {
    public interface ICallBack {
        void onFindDevice(BLEDevice bleDevice);

        void onScanFinished();

        void onStart();
    }
}
