package com.calrovia.plugin.ble.link.log;

/**
 * One SDK log line: the device it concerns, the text, its category, an optional remark (such as
 * a characteristic name), the console level and whether it also goes to the log file.
 */
public class GeneralLogInfo {
    public String macAddress;
    public String message;
    public LogType logType;
    public String remark;
    public boolean saveToFile;
    public int level;
    public long time;

    public GeneralLogInfo(String macAddress, String message, LogType logType, String remark, boolean saveToFile, int level) {
        this.macAddress = macAddress;
        this.message = message;
        this.logType = logType;
        this.remark = remark;
        this.saveToFile = saveToFile;
        this.level = level;
        this.time = System.currentTimeMillis();
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getMessage() {
        return message;
    }

    public LogType getLogType() {
        return logType;
    }

    public boolean isSaveToFile() {
        return saveToFile;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (logType != null) sb.append('[').append(logType).append("] ");
        if (macAddress != null) sb.append(macAddress).append(' ');
        sb.append(message);
        if (remark != null && remark.length() > 0) sb.append(" (").append(remark).append(')');
        return sb.toString();
    }
}
