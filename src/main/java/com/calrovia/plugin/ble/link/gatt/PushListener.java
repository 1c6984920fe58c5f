package com.calrovia.plugin.ble.link.gatt;

import com.calrovia.plugin.ble.data.LSErrorCode;

/**
 * Results of a push message: write results, read responses and file transfer progress and state.
 */
public interface PushListener {

    void onFilePushProgressChanged(String mac, String transId, int progress);

    void onFilePushStateChanged(String mac, String transId, int state, int code);

    void onSettingPushResults(String mac, String item, boolean isSuccess, LSErrorCode errorCode);

    void onSettingPushResponse(String mac, String cmd, Object entity);
}
