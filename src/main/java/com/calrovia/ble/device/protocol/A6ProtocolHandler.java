package com.calrovia.ble.device.protocol;

// SKELETON-TODO
public class A6ProtocolHandler {
}
