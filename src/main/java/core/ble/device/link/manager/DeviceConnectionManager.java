package core.ble.device.link.manager;

import app.callback.IntResultCallback;

/**
 * The device connection manager, as the binding screens see it.
 */
public interface DeviceConnectionManager {
    /** Stops reporting connect results to this callback, if it is the one waiting. */
    void removeConnectListener(IntResultCallback callback);

    /** Stops a device scan in progress. */
    void stopScan();
}
