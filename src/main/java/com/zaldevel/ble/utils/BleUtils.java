package com.zaldevel.ble.utils;

import android.bluetooth.BluetoothAdapter;


/**
 * Byte helpers of the watch code and the Bluetooth state check.
 */
public class BleUtils {

    /** Bytes of a hex text such as "0A FF 10" (spaces between bytes optional). */
    public static byte[] hexString2bytes(String hex) {
        String text = hex.replace(" ", "");
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** The eight bits of b as written in binary, highest bit first. */
    public static int[] BinstrToIntArray(byte b) {
        int[] bits = new int[8];
        for (int i = 0; i < 8; i++) {
            bits[i] = (b >> (7 - i)) & 1;
        }
        return bits;
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
    /** Hex text of bytes, two digits each, separated by spaces: "0A FF 10". */
    public static String bytes2HexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(String.format("%02X", b & 0xFF));
        }
        return text.toString();
    }

    public static String printHexString(byte[] bytes) {
        return bytes2HexString(bytes);
    }

    /** One two-digit hex text per byte. */
    public static String[] bytes2HexStringBytes(byte[] bytes) {
        String[] hex = new String[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            hex[i] = String.format("%02X", bytes[i] & 0xFF);
        }
        return hex;
    }

    public static byte[] hexStrings2bytes(String[] hex) {
        byte[] bytes = new byte[hex.length];
        for (int i = 0; i < hex.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex[i], 16);
        }
        return bytes;
    }

    /** The unsigned value of the bytes, high byte first when bigEndian, else low byte first. */
    public static int byte2Int(byte[] bytes, boolean bigEndian) {
        int value = 0;
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[bigEndian ? i : bytes.length - 1 - i] & 0xFF;
            value = (value << 8) | b;
        }
        return value;
    }

    /** The parts one after another; null parts are skipped. */
    public static byte[] byteMerger(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part == null ? 0 : part.length;
        }
        byte[] merged = new byte[length];
        int pos = 0;
        for (byte[] part : parts) {
            if (part != null) {
                System.arraycopy(part, 0, merged, pos, part.length);
                pos += part.length;
            }
        }
        return merged;
    }

    public static String[] byteMerger(String[] first, String[] second) {
        if (first == null) {
            return second;
        }
        String[] merged = new String[first.length + second.length];
        System.arraycopy(first, 0, merged, 0, first.length);
        System.arraycopy(second, 0, merged, first.length, second.length);
        return merged;
    }

    /** Entries start (inclusive) to end (exclusive). */
    public static String[] arraySub(String[] array, int start, int end) {
        String[] sub = new String[end - start];
        System.arraycopy(array, start, sub, 0, sub.length);
        return sub;
    }

    /** The float whose IEEE-754 bits the eight hex digits hold, rounded to the given decimals. */
    public static float hexToFloat(String hex, int decimals) {
        float value = Float.intBitsToFloat((int) Long.parseLong(hex, 16));
        return new java.math.BigDecimal(value).setScale(decimals, java.math.RoundingMode.HALF_UP).floatValue();
    }

    /** Whether bit index (0 = lowest) of value is set. */
    public static boolean getBinaryBit(long value, int index) {
        return ((value >> index) & 1) == 1;
    }
}
