package com.calrovia.plugin.ble.link;

/**
 * Direction of a push message: a write to the device or a read from it.
 */
public enum PushType {
    Write,
    Read,
}
