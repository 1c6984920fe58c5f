package bracelet.service;

import app.log.Logger;

/**
 * Tagged log lines of the band's Bluetooth code, written through app.log.Logger.
 */
public class BleLog {

    public static void log(String tag, String message) { Logger.logInfoWithTag(tag, message, false); }
    public static void info(String tag, String message) { log(tag, message); }
    public static void debug(String tag, String message) { log(tag, message); }
    public static void d(String tag, String message) { log(tag, message); }
    public static void print(String tag, String message) { log(tag, message); }
    public static void write(String tag, String message) { log(tag, message); }
    public static void log(String message) { Logger.logInfo(message, false); }
    public static void verbose(String message) { Logger.logInfo(message, false); }

    public static void warn(String tag, String message) { Logger.logWarnWithTag(tag, message, false); }

    public static void error(String tag, String message) { Logger.logErrorWithTag(tag, message, false); }
    public static void e(String tag, String message) { error(tag, message); }
    public static void logError(String tag, String message) { error(tag, message); }

    public static void logDeviceInfo(String tag, String message) { Logger.logDeviceInfo(tag + " " + message, false); }
}
