package app.ble.log;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Log of the band connection: every line goes to logcat under TAG, and while fileEnabled is on a
 * line given a folder (StoragePaths.logDir, bleDir, updateDir ...) is appended to that folder's
 * daily file yyyyMMdd_log.txt, the file Protocol writes the band's own log into.
 */
public class Logger {
    public static final String TAG = "BleSdk";
    public static boolean consoleEnabled = true;
    public static boolean fileEnabled = false;

    public static void log(String msg) {
        if (consoleEnabled) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void log(String msg, String dir) {
        log(msg);
        logToFile(msg, dir);
    }

    public static void info(String msg) { log(msg); }
    public static void info(String msg, String dir) { log(msg, dir); }
    public static void i(String msg) { log(msg); }
    public static void d(String msg) { debug(msg); }
    public static void d(String msg, String dir) { log(msg, dir); }
    public static void logDebug(String msg) { debug(msg); }
    public static void logAction(String action) { log("action : " + action); }
    public static void logRecord(Object record) { log(String.valueOf(record)); }

    public static void debug(String msg) {
        if (consoleEnabled) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void warn(String msg) {
        if (consoleEnabled) {
            Log.w(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) { logError(msg); }

    public static void logError(String msg) {
        if (consoleEnabled) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void logList(List<?> list) {
        if (list == null) {
            log("list is null");
            return;
        }
        for (Object item : list) {
            log(String.valueOf(item));
        }
    }

    /** The folder a log file goes to: dir itself, created when missing. */
    public static String resolveDir(String dir) {
        File folder = new File(dir == null || dir.isEmpty() ? "." : dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }

    /** Appends "[time]msg" to the day's file in dir while fileEnabled is on. */
    public static void logToFile(String msg, String dir) {
        if (!fileEnabled || dir == null || dir.isEmpty()) {
            return;
        }
        File file = new File(resolveDir(dir), new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()) + "_log.txt");
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write("[" + new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(new Date()) + "]" + msg + "\n");
        } catch (IOException e) {
            Log.e(TAG, e.toString());
        }
    }
}
