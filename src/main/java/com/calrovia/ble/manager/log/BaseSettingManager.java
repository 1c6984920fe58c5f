package com.calrovia.ble.manager.log;

// SKELETON-TODO
public abstract class BaseSettingManager {
}
