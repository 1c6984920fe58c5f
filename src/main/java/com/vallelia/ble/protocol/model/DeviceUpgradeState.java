package com.vallelia.ble.protocol.model;

/** Band SDK data: device upgrade state. */
public class DeviceUpgradeState {
}
