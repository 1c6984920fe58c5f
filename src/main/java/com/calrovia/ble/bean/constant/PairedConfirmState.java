package com.calrovia.ble.bean.constant;

/**
 * The user's answer to a device's pair confirmation.
 */
public enum PairedConfirmState {
    Success,
    Failure,
}
