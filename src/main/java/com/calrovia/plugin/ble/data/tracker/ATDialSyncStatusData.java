package com.calrovia.plugin.ble.data.tracker;

/**
 * A dial install stage the watch reports (command 0xB9).
 */
public class ATDialSyncStatusData extends ATDeviceData {
    public ATDialSyncStatus status;

    public ATDialSyncStatusData(byte[] data) {
        super(data);
    }

    @Override
    public void parse(byte[] data) {
        status = ATDialSyncStatus.Unknown;
        if (data == null || data.length < 2) return;
        cmd = toUnsignedInt(data[0]);
        status = ATDialSyncStatus.getStatus(toUnsignedInt(data[1]));
    }

    public ATDialSyncStatus getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "ATDialSyncStatusData{status=" + status + "}";
    }
}
