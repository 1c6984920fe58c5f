package com.vallelia.ble.dfu;

/** Callbacks the band SDK (BLEManager) reports to. */
public class BleDFUState {
    public interface IListener {
        void onCanceled();

        void onDeviceInDFUMode();

        void onFailed(FailReason failReason);

        void onPrepare();

        void onProgress(int i);

        void onRetry(int i);

        void onSuccess();

        void onSuccessAndNeedToPromptUser();
    }

    public enum FailReason {
        CONFIG_PARAS_ERROR,
        DEVICE_NOT_REBOOT,
        ENTER_DFU_MODE_FAILED,
        FILE_ERROR,
        NOT_FIND_TARGET_DEVICE,
        OPERATION_FAILED,
        PHONE_BLUETOOTH_ERROR
    }
}
