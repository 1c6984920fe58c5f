package com.zaldevel.ble.utils;

import bracelet.service.BleLog;

/** Keeps the last connect record, and logs it again when that connection drops. */
public class DisReasonUtils {
    private static final DisReasonUtils INSTANCE = new DisReasonUtils();
    private String lastRecord = "";

    public static DisReasonUtils getInstance() {
        return INSTANCE;
    }

    public void record(String tag, String message) {
        lastRecord = tag + ": " + message;
    }

    public void recordDisconnect() {
        BleLog.warn("DisReason", "disconnected after " + lastRecord);
    }
}
