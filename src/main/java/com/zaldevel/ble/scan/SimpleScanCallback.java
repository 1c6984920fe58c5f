package com.zaldevel.ble.scan;

public interface SimpleScanCallback {
}
