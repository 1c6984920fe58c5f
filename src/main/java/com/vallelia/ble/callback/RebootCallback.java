package com.vallelia.ble.callback;

/** Callbacks the band SDK (BLEManager) reports to. */
public class RebootCallback {
    public interface ICallBack {
        void onFailed();

        void onSuccess();
    }
}
