package com.calrovia.ble;

// SKELETON-TODO
public class GpsStatusListener {
}
