package com.calrovia.plugin.ble.link.gatt;

/**
 * GATT operations queued by a worker, and the markers reported when a group of them is done.
 */
public enum CharacteristicAction {
    ReadCharacteristic,
    WriteCharacteristic,
    EnableCharacteristic,
    DisableCharacteristic,
    RequestMtu,
    ReadDone,
    EnableDone,
    DisableDone,
}
