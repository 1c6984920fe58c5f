package com.calrovia.plugin.ble.data.tracker;

/**
 * Stages of installing a dial file on the watch. The values continue those of LSUpgradeState so
 * they can be reported through the same file-push state callback.
 */
public enum ATDialSyncStatus {
    Unknown(0),
    Sent(5),
    Verifying(6),
    VerifyFailure(7),
    Installing(8),
    InstallSuccess(9),
    InstallFailure(10),
    CancelConfirm(11);

    public int value;

    ATDialSyncStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ATDialSyncStatus getStatus(int value) {
        for (ATDialSyncStatus status : values()) {
            if (status.value == value) return status;
        }
        return Unknown;
    }
}
