package com.calrovia.ble.bean.kchiing;

// SKELETON-TODO
public abstract class KReminder {
}
