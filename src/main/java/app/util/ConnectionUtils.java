package app.util;

import app.device.connect.ConnectPresenter;
import app.scale.cache.ScaleDeviceCache;

/**
 * Whether a reconnect to the bound scale makes sense: Bluetooth on and a scale bound.
 */
public class ConnectionUtils {

    public static boolean canReconnect() {
        return ConnectPresenter.isBluetoothEnabled() && ScaleDeviceCache.isDeviceBound();
    }
}
