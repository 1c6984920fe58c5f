package com.zaldevel.ble.scan;

public class MyBleScanState {
}
