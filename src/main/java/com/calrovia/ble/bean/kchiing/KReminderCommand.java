package com.calrovia.ble.bean.kchiing;

import com.calrovia.ble.parser.ByteUtils;

/**
 * One command of a reminder: a name for the logs and its bytes (command id, length, data).
 */
public class KReminderCommand {

    public final String name;
    public final byte[] data;

    public KReminderCommand(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public String toString() {
        return name + "=" + ByteUtils.toHexString(data);
    }
}
