package app.ble.gatt;

/**
 * Connection state notifications, with one method for connect and one for disconnect.
 */
public interface ConnectionCallback {
    void onConnected();

    void onDisconnected();
}
