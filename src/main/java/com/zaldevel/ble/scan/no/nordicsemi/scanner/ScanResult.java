package com.zaldevel.ble.scan.no.nordicsemi.scanner;

public class ScanResult {
}
