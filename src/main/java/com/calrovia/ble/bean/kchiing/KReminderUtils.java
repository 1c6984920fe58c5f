package com.calrovia.ble.bean.kchiing;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns a reminder into the list of byte arrays to send, one per command.
 */
public class KReminderUtils {

    /** Null for a null reminder or one without commands. */
    public static List formatKReminders(KReminder reminder) {
        if (reminder == null) return null;
        List commands = reminder.getReminderCommands();
        if (commands == null || commands.isEmpty()) return null;
        List result = new ArrayList();
        for (Object command : commands) {
            result.add(((KReminderCommand) command).getData());
        }
        return result;
    }

    public static byte[] join(List commands) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (commands != null) {
            for (Object command : commands) {
                byte[] data = ((KReminderCommand) command).getData();
                out.write(data, 0, data.length);
            }
        }
        return out.toByteArray();
    }
}
