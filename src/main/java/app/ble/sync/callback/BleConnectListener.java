package app.ble.sync.callback;

import android.bluetooth.BluetoothGatt;

/**
 * Connection events of BleGattManager and its reconnect helper. Listeners override the events they
 * need; a disconnect reaches onDisconnected(address), which hands on to onDisconnect(address) and
 * onDisconnect().
 */
public interface BleConnectListener {
    default void onConnecting(String address) {
    }

    default void onConnected(BluetoothGatt gatt) {
    }

    default void onConnectTimeout() {
    }

    default void onConnectFailed(String reason) {
    }

    default void onReconnecting(String address) {
    }

    default void onDisconnected(String address) {
        onDisconnect(address);
    }

    default void onDisconnect(String address) {
        onDisconnect();
    }

    default void onDisconnect() {
    }

    default void onReset() {
    }
}
