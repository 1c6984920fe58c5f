package com.realsil.sdk.core.bluetooth;

public class GlobalGatt {
}
