package com.vallelia.ble.business.sync;

/** Callbacks the band SDK (BLEManager) reports to. */
public interface ISyncProgressListener {
    void onFailed();

    void onProgress(int progress);

    void onStart();

    void onSuccess();
}
