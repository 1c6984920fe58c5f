package com.calrovia.ble.connect.upgrade;

// SKELETON-TODO
public class ModelCheckUpgradeWorker {
}
