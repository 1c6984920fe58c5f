package app.scale.engine;

import app.scale.cache.ScaleDeviceCache;
import app.scale.util.ScaleDeviceUtils;
import app.scale2.BleManager;
import app.util.ConnectionUtils;

/**
 * The scale binding screen's view of the bound scale.
 */
public class ScaleEngineUtils {

    /** A scale is bound, so the screen reconnects it instead of binding anew. */
    public static boolean isScale() {
        return ScaleDeviceCache.isDeviceBound() && ScaleDeviceUtils.isScale(ScaleDeviceCache.getBindType());
    }

    /** The link dropped: the bound scale is connected again while Bluetooth is on. */
    public static void handleDisconnect() {
        if (ConnectionUtils.canReconnect()) {
            BleManager.reconnect(null);
        }
    }
}
