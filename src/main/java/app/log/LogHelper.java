package app.log;

import android.content.Context;

import java.io.File;

import ext.kit.upgrade.local.LocalUpgradeFiles;

/**
 * Log lines with a value, and the app's log and firmware files.
 */
public class LogHelper {

    public static void log(Object message, Object value, boolean pushForce) {
        Logger.log(String.valueOf(message), value, pushForce);
    }

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    /** The folder under the app's files for logs, made when missing. */
    public static String getLogDirectory(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /** The local firmware file of a device type. */
    public static File getFirmwareFile(String deviceType) {
        return LocalUpgradeFiles.getFirmwareFile(deviceType);
    }
}
