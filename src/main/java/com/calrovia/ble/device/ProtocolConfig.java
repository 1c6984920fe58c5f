package com.calrovia.ble.device;

// SKELETON-TODO
public class ProtocolConfig {
}
