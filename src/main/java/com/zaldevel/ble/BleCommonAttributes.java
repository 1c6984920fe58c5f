package com.zaldevel.ble;

public class BleCommonAttributes {
}
