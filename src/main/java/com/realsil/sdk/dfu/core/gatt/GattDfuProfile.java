package com.realsil.sdk.dfu.core.gatt;

public interface GattDfuProfile {
}
