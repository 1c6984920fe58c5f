package com.calrovia.ble.connect.device;

// SKELETON-TODO
public class A6ConnectionManager {
}
