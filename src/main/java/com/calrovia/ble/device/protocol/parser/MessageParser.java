package com.calrovia.ble.device.protocol.parser;

// SKELETON-TODO
public class MessageParser {
}
