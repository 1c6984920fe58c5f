package com.calrovia.ble.manager.setting;

// SKELETON-TODO
public class SettingSender {
}
