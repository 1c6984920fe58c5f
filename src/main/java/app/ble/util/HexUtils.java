package app.ble.util;

import java.nio.charset.StandardCharsets;

/**
 * Text and hex helpers of the band protocol: strings travel as UTF-8 bytes; numbers follow
 * ByteUtils (little-endian).
 */
public class HexUtils {

    public static byte[] stringToBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] toBytes(String text) { return stringToBytes(text); }

    public static String bytesToString(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    public static String toHex(byte[] bytes) { return ByteUtils.toHexString(bytes); }

    public static String bytesToHex(byte[] bytes) { return ByteUtils.toHexString(bytes); }

    /** One byte as two hex digits. */
    public static String format(byte b) { return String.format("%02X", b & 0xff); }

    public static int bytesToInt(byte[] bytes) { return ByteUtils.toInt(bytes); }

    public static int byteToInt(byte b) { return b & 0xff; }
}
