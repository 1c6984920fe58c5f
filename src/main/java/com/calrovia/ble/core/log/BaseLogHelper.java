package com.calrovia.ble.core.log;

import com.calrovia.ble.common.log.DeviceCacheManager;
import com.calrovia.ble.common.log.type.LogCategory;

/**
 * Base of the SDK classes that log through the device log cache.
 */
public abstract class BaseLogHelper {

    /**
     * One record to print.
     */
    public static class LogMessage {
        public final String device;
        public final String message;
        public final LogCategory category;
        public final String remark;
        public final boolean saveToFile;

        public LogMessage(String device, String message, LogCategory category, String remark, boolean saveToFile) {
            this.device = device;
            this.message = message;
            this.category = category;
            this.remark = remark;
            this.saveToFile = saveToFile;
        }
    }

    public LogMessage getGeneralLogInfo(String device, String message, LogCategory category, String remark, boolean saveToFile) {
        return new LogMessage(device, message, category, remark, saveToFile);
    }

    public LogMessage getSupperLogInfo(String device, String message, LogCategory category, String remark, boolean saveToFile) {
        return new LogMessage(device, message, category, remark, saveToFile);
    }

    public void printLogMessage(LogMessage logMessage) {
        if (logMessage == null) return;
        DeviceCacheManager.getInstance().addMessage(logMessage.device, logMessage.category, logMessage.saveToFile, logMessage.message, logMessage.remark);
    }
}
