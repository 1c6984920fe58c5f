package com.calrovia.ble.device.protocol;

// SKELETON-TODO
public class WechatProtocolHandler {
}
