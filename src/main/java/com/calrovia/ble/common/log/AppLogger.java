package com.calrovia.ble.common.log;

/**
 * Log lines of the SDK's upgrade and protocol listeners.
 */
public class AppLogger {

    public static void log(Object source, String message, int level) {
        Logger.log(source, message, level);
    }
}
