package com.calrovia.plugin.ble.link.log;

/**
 * Logs a line about a device outside the link classes.
 */
public class LogHelper extends BaseLogger {
    public static LogHelper instance;

    public static synchronized LogHelper getInstance() {
        if (instance == null) {
            instance = new LogHelper();
        }
        return instance;
    }

    public void printLog(String macAddress, LogType type, boolean saveToFile, String message, String remark) {
        printLogMessage(getGeneralLogInfo(macAddress, message, type, remark, saveToFile));
    }
}
