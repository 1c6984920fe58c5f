package app.common.trace;

import app.common.util.LogUtils;

/**
 * Logs the start and end of a parse of the device configuration, with the time it took.
 */
public class ConfigTrace {

    public static long startTime;

    public static void logStart(String message, Object item, boolean pushForce) {
        startTime = System.currentTimeMillis();
        LogUtils.logObject(message, item, pushForce);
    }

    public static void logEnd() {
        LogUtils.logObject("config parsed in ms", System.currentTimeMillis() - startTime, false);
    }
}
