package com.calrovia.ble.manager.setting.request;

// SKELETON-TODO
public class SettingRequest {
}
