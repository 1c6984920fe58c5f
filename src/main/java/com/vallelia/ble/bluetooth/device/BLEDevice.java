package com.vallelia.ble.bluetooth.device;

import app.ble.model.BleDevice;

/** A band the band SDK found or connected to (address, name, signal strength). */
public class BLEDevice extends BleDevice {
}
