package com.vallelia.ble.callback;

/** Callbacks the band SDK (BLEManager) reports to. */
public class BindCallBack {
    public interface ICallBack {
        void onCancel();

        void onFailed(BindFailedError bindFailedError);

        void onNeedAuth();

        void onReject();

        void onSuccess();
    }

    public enum BindFailedError {
        ERROR_DEVICE_ALREADY_IN_BIND_STATE
    }
}
