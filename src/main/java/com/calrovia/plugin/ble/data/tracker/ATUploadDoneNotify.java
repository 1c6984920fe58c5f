package com.calrovia.plugin.ble.data.tracker;

import com.calrovia.plugin.ble.data.tracker.setting.ATDataQueryCmd;

/**
 * Sent when the watch has uploaded all data of one queried kind: command, then the query code.
 */
public class ATUploadDoneNotify extends ATDeviceData {
    public ATDataQueryCmd dataType;

    public ATUploadDoneNotify(byte[] data) {
        super(data);
    }

    @Override
    public void parse(byte[] data) {
        if (data == null || data.length < 2) return;
        cmd = toUnsignedInt(data[0]);
        dataType = ATDataQueryCmd.getQueryCmd(toUnsignedInt(data[1]));
    }

    public ATDataQueryCmd getDataType() {
        return dataType;
    }

    @Override
    public String toString() {
        return "ATUploadDoneNotify{dataType=" + dataType + "}";
    }
}
