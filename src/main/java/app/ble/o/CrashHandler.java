package app.ble.o;

import android.content.Context;

import app.ble.StoragePaths;
import app.ble.log.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Installed by BleDeviceApi.initialize: writes an uncaught exception to the band log, then hands
 * it on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static CrashHandler instance = new CrashHandler();
    public Context context;
    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        Logger.logError(trace.toString());
        Logger.logToFile("crash in " + thread.getName() + ": " + trace, StoragePaths.logDir);
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
