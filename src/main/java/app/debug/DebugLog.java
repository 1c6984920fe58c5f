package app.debug;

import app.common.util.LogUtils;

/**
 * Debug logging of the scale data steps, and the user level of a uid (the uid as a number).
 */
public class DebugLog {

    public static void logList(String message, Object list, boolean pushForce) {
        LogUtils.logList(message, list, pushForce);
    }

    public static void logObject(String message, Object object, boolean pushForce) {
        LogUtils.logObject(message, object, pushForce);
    }

    public static int levelOf(String uid) {
        return Integer.parseInt(uid.trim());
    }
}
