package com.calrovia.ble.core.config;

// SKELETON-TODO
public class DeviceConfigManager {
}
