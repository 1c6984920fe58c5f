package com.calrovia.ble.connect;

// SKELETON-TODO
public class ProtocolMatcher {
}
