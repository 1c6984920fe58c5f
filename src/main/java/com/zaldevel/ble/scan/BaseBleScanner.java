package com.zaldevel.ble.scan;

public class BaseBleScanner {
}
