package com.hb.devices.downfile;

import com.brirenia.common.net.response.DialCloudBean;

/**
 * Follows the download of a cloud dial's file; every call names the dial.
 */
public interface DownloadCloudItemListener {
    void onStart(DialCloudBean item);

    void onProgress(DialCloudBean item, int progress);

    void onSuccess(DialCloudBean item);

    void onFailed(DialCloudBean item);

    void onPaused(DialCloudBean item);

    void onCanceled(DialCloudBean item);

    void onCheckFailed(DialCloudBean item);
}
