package com.calrovia.ble.manager.device;

// SKELETON-TODO
public class DeviceRegistry {
}
