/*
 * Adapts a file-transfer message to the device sync setting, taking both its command and its
 * encoded bytes from the wrapped ATFileData.
 */
package com.calrovia.plugin.ble.data.tracker.file;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

public class ATFileRespSetting extends LSDeviceSyncSetting {
    public ATFileData fileData;

    @Override
    public byte[] encodeCmdBytes() {
        // Returns null when no message is wrapped, when its cmd is 0, when its toBytes returns
        // null, or when toBytes throws.
        if (fileData != null && fileData.getCmd() != 0) {
            try {
                return fileData.toBytes();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public int getCmd() {
        cmd = fileData != null ? fileData.getCmd() : 0;
        return cmd;
    }

    public ATFileData getFileData() {
        return fileData;
    }

    public void setFileData(ATFileData fileData) {
        this.fileData = fileData;
    }
}
