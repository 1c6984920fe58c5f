package com.hb.devices.downfile;

/**
 * Follows a file transfer to the device (firmware, dial): start, progress in percent, then one of
 * success, failure with a code, a bad file or cancel.
 */
public interface UpgradeListener {
    void onStart();

    void onProgress(int progress);

    void onSuccess();

    void onFailed(int code);

    void onFileError();

    void onCanceled();
}
