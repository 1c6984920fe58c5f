package app.common;

import com.hb.devices.bo.query.HeartValueZoneBean;

import app.callback.ResultCallback;
import app.log.Logger;
import ext.kit.upgrade.local.LocalUpgradeFiles;
import lib.device.core.heart.HeartZoneLoader;

/**
 * Helpers of the band managers: logging an object, the local firmware file of a device type, and
 * loading the user's heart rate zones.
 */
public class DeviceDataUtil {

    public static void logObject(String message, Object obj, boolean pushForce) {
        Logger.logObject(message, obj, pushForce);
    }

    /** The downloaded firmware file of the type, or "" when there is none. */
    public static String getFilePath(String deviceType) {
        return LocalUpgradeFiles.getLocalFirmware(deviceType);
    }

    /** Loads the heart rate zones; the callback gets a HeartValueZoneBean. */
    @SuppressWarnings("unchecked")
    public static void addCallback(ResultCallback callback) {
        HeartZoneLoader.loadHeartZone((ResultCallback<HeartValueZoneBean>) callback);
    }
}
