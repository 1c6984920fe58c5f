package com.zaldevel.ble.utils;

import bracelet.service.BleLog;

/**
 * The log mode of the watch link: which activity (connect, sync, upload of a watch face, firmware,
 * LTO or avatar) the logs belong to. A mode set for an activity is left again when it ends.
 */
public class BleLogModeUtils {
    public static final int DEFAULT_MODE = 0;
    public static final int MODE_CONNECT = 1;
    public static final int MODE_SYNC = 2;
    public static final int MODE_WATCH = 3;
    public static final int MODE_OTA = 4;
    public static final int MODE_LTO = 5;
    public static final int MODE_AVATAR = 6;

    public static int defaultMode = DEFAULT_MODE;
    private static int mode = DEFAULT_MODE;

    public static void setMode(int newMode) {
        mode = newMode;
        BleLog.debug("BleLogMode", "mode = " + mode);
    }

    public static void switchMode(int newMode) {
        setMode(newMode);
    }

    public static void switchLogMode(int newMode) {
        setMode(newMode);
    }

    /** Back to the default mode when the given mode is the current one. */
    public static void exitMode(int oldMode) {
        if (mode == oldMode) {
            setMode(defaultMode);
        }
    }

    public static void reset() {
        setMode(defaultMode);
    }
}
