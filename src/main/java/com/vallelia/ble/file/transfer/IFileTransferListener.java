package com.vallelia.ble.file.transfer;

/** Callbacks the band SDK (BLEManager) reports to. */
public interface IFileTransferListener {
    void onFailed(String errorCode);

    void onProgress(int progress);

    void onStart();

    void onSuccess();
}
