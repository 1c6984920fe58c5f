package lib.wear.ble.sdk.core.log;

import app.log.Logger;

/**
 * The log calls of the device-data code; every form hands on to the app's Logger.
 */
public class LogUtil {

    public static void d(String message) {
        Logger.logDebug(message, false);
    }

    public static void v(String message) {
        Logger.logDebug(message, false);
    }

    public static void log(String message) {
        Logger.logInfo(message, false);
    }

    public static void log(String tag, String message) {
        Logger.logInfoWithTag(tag, message, false);
    }

    public static void log(String tag, String message, boolean pushForce) {
        Logger.logInfoWithTag(tag, message, pushForce);
    }

    public static void log(String message, Object objSrc, boolean pushForce) {
        Logger.logObject(message, objSrc, pushForce);
    }

    public static void logInfo(String message, boolean pushForce) {
        Logger.logInfo(message, pushForce);
    }

    public static void logInfoWithTag(String tag, String message, boolean pushForce) {
        Logger.logInfoWithTag(tag, message, pushForce);
    }

    public static void logError(String message, boolean pushForce) {
        Logger.logError(message, pushForce);
    }

    public static void logErrorWithTag(String tag, String message, boolean pushForce) {
        Logger.logErrorWithTag(tag, message, pushForce);
    }
}
