package com.calrovia.ble.common.log;

import com.calrovia.ble.common.log.type.LogCategory;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the latest SDK log records (device, category, text) in memory, prints them and writes
 * the ones marked for the file to the log file.
 */
public class DeviceCacheManager {
    public static final int MAX_RECORDS = 200;
    public static DeviceCacheManager instance;
    public final LinkedList<String> records = new LinkedList<>();

    public static synchronized DeviceCacheManager getInstance() {
        if (instance == null) {
            instance = new DeviceCacheManager();
        }
        return instance;
    }

    public void addMessage(String device, LogCategory category, boolean saveToFile, String message, String remark) {
        String text = "[" + category + "] " + (device != null ? device + " " : "") + message + (remark != null ? " (" + remark + ")" : "");
        synchronized (records) {
            records.add(text);
            while (records.size() > MAX_RECORDS) {
                records.removeFirst();
            }
        }
        Logger.log(this, text, category == LogCategory.Warning_Message || category == LogCategory.Program_Exception ? 2 : 3);
        if (saveToFile) {
            Logger.logToFile("DeviceCache", text);
        }
    }

    public void addLog(String device, LogCategory category, boolean saveToFile, String message, String remark) {
        addMessage(device, category, saveToFile, message, remark);
    }

    public void addRecord(String device, LogCategory category, boolean saveToFile, String message, String remark) {
        addMessage(device, category, saveToFile, message, remark);
    }

    public void record(String device, LogCategory category, boolean saveToFile, String message, String remark) {
        addMessage(device, category, saveToFile, message, remark);
    }

    public void recordEvent(String device, LogCategory category, boolean saveToFile, String message, String remark) {
        addMessage(device, category, saveToFile, message, remark);
    }

    public void saveLog(String device, LogCategory category, boolean saveToFile, String message, String remark) {
        addMessage(device, category, saveToFile, message, remark);
    }

    public List<String> getRecords() {
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }
}
