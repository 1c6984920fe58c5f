package com.zaldevel.ble.callback;

public interface BleStateCallBack {
}
