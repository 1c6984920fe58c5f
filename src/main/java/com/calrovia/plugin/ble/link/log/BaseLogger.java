package com.calrovia.plugin.ble.link.log;

import com.calrovia.ble.common.log.Logger;

/**
 * Base of the plugin classes that log: builds GeneralLogInfo records and hands them to the SDK
 * logger, which prints them and, when file logging is on, appends the ones marked for the file.
 */
public abstract class BaseLogger {

    public GeneralLogInfo getGeneralLogInfo(String macAddress, String message, LogType type, String remark, boolean saveToFile) {
        return new GeneralLogInfo(macAddress, message, type, remark, saveToFile, 3);
    }

    /**
     * Same record as getGeneralLogInfo, printed at warning level.
     */
    public GeneralLogInfo getSupperLogInfo(String macAddress, String message, LogType type, String remark, boolean saveToFile) {
        return new GeneralLogInfo(macAddress, message, type, remark, saveToFile, 1);
    }

    /**
     * A console-only record at the given level (1 warning, 3 info).
     */
    public GeneralLogInfo getPrintLogInfo(String message, int level) {
        return new GeneralLogInfo(null, message, null, null, false, level);
    }

    public void printLogMessage(GeneralLogInfo logInfo) {
        if (logInfo == null) return;
        Logger.log(this, logInfo.toString(), logInfo.getLevel());
        if (logInfo.isSaveToFile()) {
            Logger.logToFile(getClass().getSimpleName(), logInfo.toString());
        }
    }
}
