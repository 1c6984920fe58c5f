package core.ble.scale.link;

import app.callback.IntResultCallback;

/**
 * The scale connection manager, as the binding screens see it.
 */
public interface ScaleConnectionManager {
    /** Stops reporting bind results to this callback. */
    void removeConnectListener(IntResultCallback callback);

    /** Stops a scale search in progress. */
    void stopScan();
}
