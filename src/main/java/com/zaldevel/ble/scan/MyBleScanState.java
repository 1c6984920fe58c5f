package com.zaldevel.ble.scan;

/** Why a scan stopped. */
public enum MyBleScanState {
    SCAN_STOPPED, SCAN_FAILED, BLUETOOTH_OFF
}
