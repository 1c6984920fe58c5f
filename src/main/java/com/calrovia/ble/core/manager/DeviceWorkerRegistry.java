package com.calrovia.ble.core.manager;

// SKELETON-TODO
public class DeviceWorkerRegistry {
}
