package com.calrovia.ble.bean.kchiing;

import com.calrovia.ble.parser.ByteUtils;

/**
 * A reminder as the device reports it on a query (KCHIING_REMINDER_QUERY_DATA): the head command
 * of {@link KReminder} (index, status, type, total status) after the two-byte command.
 */
public class KReminderInfo {

    public byte[] data;
    public int reminderIndex;
    public boolean status;
    public int reminderType;
    public boolean totalStatus;

    public KReminderInfo(byte[] data) {
        this.data = data;
        if (data != null && data.length >= 6) {
            reminderIndex = data[2] & 0xFF;
            status = data[3] != 0;
            reminderType = data[4] & 0xFF;
            totalStatus = data[5] != 0;
        }
    }

    public int getReminderIndex() {
        return reminderIndex;
    }

    public boolean isStatus() {
        return status;
    }

    public int getReminderType() {
        return reminderType;
    }

    public boolean isTotalStatus() {
        return totalStatus;
    }

    @Override
    public String toString() {
        return "KReminderInfo{index=" + reminderIndex + ", status=" + status + ", type=" + reminderType + ", totalStatus=" + totalStatus + ", data=" + ByteUtils.toHexString(data) + "}";
    }
}
