package com.calrovia.ble.common.log;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The SDK's log: lines go to logcat under the debug tag (level 1 error, 2 warning, 3 info, other
 * debug) and, when file logging is on, lines marked for the file are appended to a daily file in
 * the log directory.
 */
public class Logger {
    public static String tag = "LS-BLE";
    public static boolean debugMode = true;
    public static boolean fileLogging;
    public static String logDir;
    public static String appVersion;

    public static void setDebugMode(boolean enable, String debugTag) {
        debugMode = enable;
        if (debugTag != null && debugTag.length() > 0) {
            tag = debugTag;
        }
    }

    public static void enableFileLogging(boolean enable, String dir, String version) {
        fileLogging = enable && dir != null;
        logDir = dir;
        appVersion = version;
    }

    private static String sourceName(Object source) {
        if (source == null) return "SDK";
        if (source instanceof Class) return ((Class<?>) source).getSimpleName();
        return source.getClass().getSimpleName();
    }

    public static void log(Object source, String message, int level) {
        if (!debugMode) return;
        String text = sourceName(source) + ": " + message;
        if (level == 1) {
            Log.e(tag, text);
        } else if (level == 2) {
            Log.w(tag, text);
        } else if (level == 3) {
            Log.i(tag, text);
        } else {
            Log.d(tag, text);
        }
    }

    /**
     * Appends one line to today's log file; does nothing while file logging is off.
     */
    public static synchronized void logToFile(String source, String message) {
        if (!fileLogging || logDir == null) return;
        Date now = new Date();
        File dir = new File(logDir);
        if (!dir.exists() && !dir.mkdirs()) return;
        File file = new File(dir, "ble_" + new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(now) + ".log");
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(now);
        FileWriter writer = null;
        try {
            writer = new FileWriter(file, true);
            writer.write(time + " [" + appVersion + "] " + source + ": " + message + "\n");
        } catch (IOException e) {
            Log.w(tag, "failed to write log file " + file, e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
