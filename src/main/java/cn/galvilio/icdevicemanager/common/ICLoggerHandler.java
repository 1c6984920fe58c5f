package cn.galvilio.icdevicemanager.common;

import android.util.Log;

/**
 * Log output of the SDK, tagged with the device address.
 */
public class ICLoggerHandler {
    public static final String TAG = "ICDeviceManager";

    public static void logInfo(String mac, String format, Object... args) {
        Log.i(TAG, "[" + mac + "] " + String.format(format, args));
    }
}
