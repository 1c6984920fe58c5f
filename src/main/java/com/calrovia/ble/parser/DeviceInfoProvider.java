package com.calrovia.ble.parser;

// SKELETON-TODO
public class DeviceInfoProvider {
}
