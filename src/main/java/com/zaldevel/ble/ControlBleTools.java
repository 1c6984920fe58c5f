package com.zaldevel.ble;

public class ControlBleTools {
}
