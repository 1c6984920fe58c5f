package com.calrovia.ble.device.protocol;

// SKELETON-TODO
public abstract class BaseProtocolHandler {
}
