package com.calrovia.ble;

// SKELETON-TODO
public interface LsBleInterface {
}
