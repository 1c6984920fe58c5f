package com.calrovia.plugin.ble.data;

/**
 * Protocol a device speaks, told by its main service.
 */
public enum LSProtocolType {
    Unknown,
    A5,
}
