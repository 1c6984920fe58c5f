package app.helper;

import com.hb.devices.bo.HbBleDevice;

import app.log.Logger;
import app.scale.cache.ScaleDeviceCache;
import app.scale.util.ScaleDeviceUtils;
import app.scale2.BleManager;

/**
 * The binding screen's view of a scale bind: scales connect through the scale BLE manager and
 * confirm the binding on the scale itself.
 */
public class ConnectHelper {

    /** Scales take the scale connection path. */
    public static boolean isRandomCodeDevice(String deviceType) {
        return ScaleDeviceUtils.isScale(deviceType);
    }

    /** The scale connection ended in failure. */
    public static boolean isRandomConnectFailed() {
        return BleManager.getState() == 7002;
    }

    /** Stores the bind state of the scale being bound. */
    public static void setState(HbBleDevice device, int state) {
        ScaleDeviceCache.updateBindState(device, state);
    }

    public static void logEvent(String message, Object event, boolean pushForce) {
        Logger.logObject(message, event, pushForce);
    }
}
