package com.zaldevel.ble.callback;

public interface UploadBigDataListener {
}
