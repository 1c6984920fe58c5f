package com.zaldevel.ble.parsing;

/** Outcome of a command sent to the watch. */
public enum SendCmdState {
    SUCCEED, FAILED, TIMEOUT
}
