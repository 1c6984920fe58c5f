package com.realsil.sdk.core.bluetooth.impl;

public class BluetoothGattImpl {
}
