package com.vallelia.ble.callback;

import com.vallelia.ble.bluetooth.device.BLEDevice;

/** Callbacks the band SDK (BLEManager) reports to. */
public class ConnectCallBack {
    public interface ICallBack {
        void onConnectBreak();

        void onConnectFailed();

        void onConnectStart();

        void onConnectSuccess();

        void onConnecting();

        void onDeviceInNotBindStatus();

        void onEncryptedFailed();

        void onInDfuMode(BLEDevice bleDevice);

        void onInitCompleted();

        void onRetry(int currCount);
    }
}
