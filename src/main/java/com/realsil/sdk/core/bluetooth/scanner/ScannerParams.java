package com.realsil.sdk.core.bluetooth.scanner;

public class ScannerParams {
}
