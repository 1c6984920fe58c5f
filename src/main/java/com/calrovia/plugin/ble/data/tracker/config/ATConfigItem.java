package com.calrovia.plugin.ble.data.tracker.config;

import com.calrovia.plugin.ble.data.IPacketEncoder;

/**
 * One item of a configuration list. It is sent as its type byte, a length byte and the value, and
 * read back from the value alone.
 */
public abstract class ATConfigItem implements IPacketEncoder {
    public int type;

    public int getType() {
        return type;
    }

    /**
     * How many items this one stands for in the list count (0 when it is never sent).
     */
    public abstract int countOfItem();

    /**
     * type, length and value.
     */
    public static byte[] item(int type, byte... value) {
        byte[] bytes = new byte[value.length + 2];
        bytes[0] = (byte) type;
        bytes[1] = (byte) value.length;
        System.arraycopy(value, 0, bytes, 2, value.length);
        return bytes;
    }

    /**
     * "H:M" as two bytes; anything else gives 0:0.
     */
    public static byte[] timeBytes(String time) {
        int hour = 0;
        int minute = 0;
        if (time != null) {
            String[] parts = time.split(":");
            if (parts.length == 2) {
                try {
                    hour = Integer.parseInt(parts[0].trim());
                    minute = Integer.parseInt(parts[1].trim());
                } catch (NumberFormatException e) {
                    hour = 0;
                    minute = 0;
                }
            }
        }
        return new byte[]{(byte) hour, (byte) minute};
    }

    public static String timeText(byte hour, byte minute) {
        return (hour & 0xFF) + ":" + (minute & 0xFF);
    }

    @Override
    public int getCmd() {
        return 0;
    }
}
