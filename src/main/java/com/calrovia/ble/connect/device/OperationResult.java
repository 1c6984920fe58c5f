/*
 * Outcome codes a connection session can finish or disconnect with.
 */
package com.calrovia.ble.connect.device;

public enum OperationResult {
    DEFAULT,
    REGISTER_FAIL,
    SUCCESS,
    FAIL,
    TIMEOUT,
    FAILED_USER_CANCEL,
    FAILED_BLUETOOTH_CLOSE
}
