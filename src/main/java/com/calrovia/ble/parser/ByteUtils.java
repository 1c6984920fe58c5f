package com.calrovia.ble.parser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Byte helpers of the pedometer, scale and blood-pressure SDK. Numbers of several bytes are
 * big-endian unless an order is passed: the callers reverse a little-endian field before
 * reading it (A6PacketHandler) or read it through a little-endian ByteBuffer (DataParser).
 * Hex text is upper case without separators.
 */
public class ByteUtils {

    /** Big-endian bytes to a number. */
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xff);
        }
        return value;
    }
    public static int toInt(byte[] bytes) { return bytesToInt(bytes); }
    public static int twoBytesToInt(byte[] bytes) { return bytesToInt(bytes); }
    public static int fourBytesToInt(byte[] bytes) { return bytesToInt(bytes); }
    /** The first four bytes (fewer are zero-filled at the end) in the given order. */
    public static int toInt(byte[] bytes, ByteOrder order) {
        return ByteBuffer.wrap(Arrays.copyOf(bytes, 4)).order(order).getInt();
    }

    public static byte[] intToBytes(int value) { return intToBytes(value, ByteOrder.BIG_ENDIAN); }
    public static byte[] intToBytes(int value, ByteOrder order) { return ByteBuffer.allocate(4).order(order).putInt(value).array(); }
    public static byte[] shortToBytes(short value) { return ByteBuffer.allocate(2).putShort(value).array(); }

    public static int toUnsignedInt(byte b) { return b & 0xff; }
    public static int unsignedByte(byte b) { return b & 0xff; }
    public static int byteToInt(byte b) { return b & 0xff; }

    public static byte[] subBytes(byte[] bytes, int from, int to) { return Arrays.copyOfRange(bytes, from, to); }
    public static byte[] subBytes(byte[] bytes, int from) { return subBytes(bytes, from, bytes.length); }
    public static byte[] reverse(byte[] bytes) {
        byte[] reversed = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            reversed[i] = bytes[bytes.length - 1 - i];
        }
        return reversed;
    }
    /** Drops the zero bytes at the end. */
    public static byte[] trimBytes(byte[] bytes) {
        int end = bytes.length;
        while (end > 0 && bytes[end - 1] == 0) {
            end--;
        }
        return Arrays.copyOf(bytes, end);
    }
    /** Pieces of at most size bytes, in order. */
    public static List<byte[]> splitBytes(byte[] bytes, int size) {
        List<byte[]> pieces = new ArrayList<>();
        for (int i = 0; i < bytes.length; i += size) {
            pieces.add(Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + size)));
        }
        return pieces;
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
    public static String toHex(byte[] bytes) { return toHexString(bytes); }
    public static String bytesToHex(byte[] bytes) { return toHexString(bytes); }
    public static String bytesToDeviceId(byte[] bytes) { return toHexString(bytes); }
    /** Hex bytes separated by spaces, for logs. */
    public static String formatBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X ", b & 0xff));
        }
        return sb.toString().trim();
    }
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
    public static byte[] toBytes(String hex) { return hexToBytes(hex); }
    /** The hex text from the given character offset on (8 skips a four-byte frame head). */
    public static String sliceHex(String hex, int offset) { return hex.substring(offset); }
    /** Left-padded with '0' to length characters. */
    public static String padToLength(String text, int length) {
        StringBuilder sb = new StringBuilder(text);
        while (sb.length() < length) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }

    /** value rounded half up to scale decimals, as plain text. */
    public static String formatDecimal(double value, int scale) { return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString(); }

    public static String bytesToString(byte[] bytes) { return new String(bytes, StandardCharsets.UTF_8); }
    public static String bytesToAscii(byte[] bytes) { return new String(bytes, StandardCharsets.US_ASCII); }
    public static byte[] stringToBytes(String text) { return text.getBytes(StandardCharsets.UTF_8); }

    /** A 7-byte date-time (year low byte first, month, day, hour, minute, second). */
    public static String toTimeString(byte[] bytes) {
        int year = (bytes[0] & 0xff) | (bytes[1] & 0xff) << 8;
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", year, bytes[2] & 0xff, bytes[3] & 0xff,
                bytes[4] & 0xff, bytes[5] & 0xff, bytes[6] & 0xff);
    }

    /** One Wi-Fi field for the scale: field id (1 SSID, 2 password), length, UTF-8 text. */
    public static byte[] encodeWifiSetting(String text, int field) {
        byte[] bytes = text != null ? text.getBytes(java.nio.charset.StandardCharsets.UTF_8) : new byte[0];
        byte[] data = new byte[bytes.length + 2];
        data[0] = (byte) field;
        data[1] = (byte) bytes.length;
        System.arraycopy(bytes, 0, data, 2, bytes.length);
        return data;
    }
}
