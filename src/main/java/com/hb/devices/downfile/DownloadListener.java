package com.hb.devices.downfile;

/**
 * Follows a DownloadTask: progress in percent, then one of success, failure, pause, cancel or a
 * file that fails its MD5 check.
 */
public interface DownloadListener {
    void onProgress(int progress);

    void onSuccess();

    void onFailed();

    void onPaused();

    void onCanceled();

    void onCheckFailed();
}
