package com.zaldevel.ble.utils;

/**
 * Checks of the watch protocol: the one-byte CRC-8 (polynomial 0x07) closing an SPP frame, and
 * byte-to-number conversion of sport ids.
 */
public class CrcUtils {

    public static byte[] calculate(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
        }
        return new byte[]{(byte) crc};
    }

    /** The unsigned value of the bytes, the first byte highest. */
    public static long bytesToLong(byte[] bytes) {
        long value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }
}
