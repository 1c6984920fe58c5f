package com.calrovia.plugin.ble.link.gatt;

/**
 * Told by a GattConnection about its state, a failed connect and the data its worker parsed.
 */
public interface ConnectListener {

    void onConnectStateChanged(String macAddress, ConnectState connectState, GattConnection connection);

    void onConnectFailed(String macAddress, GattConnection connection);

    void onDataUpdate(String macAddress, GattConnection connection, Object updateObj);
}
