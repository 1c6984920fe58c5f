package com.calrovia.ble.bean.constant;

/**
 * Steps of pairing a pedometer that are handed to the app.
 */
public enum OperationCommand {
    CMD_RANDOM_NUMBER;
}
