package com.calrovia.plugin.ble.data;

public enum LSDeviceType {
    Unknown,
    WeightScale,
    FatScale,
    HeightMeter,
    ActivityTracker,
    BloodPressureMeter,
    KitchenScale,
}
