package app.ble.util;

/**
 * Byte helpers of the band protocol (app.ble.sync and the band settings senders). Numbers of
 * several bytes are little-endian, lowest byte first: where a packet needs the other order the
 * senders reverse the bytes themselves (the file header in BleDeviceApi). Bit arrays hold one
 * bit per byte, most significant bit first. Hex text is upper case without separators.
 */
public class ByteUtils {

    /** Little-endian bytes to a number; a short array gives a small positive value. */
    public static long toLong(byte[] bytes) {
        long value = 0;
        for (int i = bytes.length - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[i] & 0xff);
        }
        return value;
    }
    public static int toInt(byte[] bytes) { return (int) toLong(bytes); }
    public static int toInt(byte b) { return b & 0xff; }
    public static int bytesToInt(byte[] bytes) { return toInt(bytes); }
    public static int parseInt(byte[] bytes) { return toInt(bytes); }
    public static int bytesToUnsignedInt(byte[] bytes) { return toInt(bytes); }

    /** The lowest length bytes of value, lowest first. */
    public static byte[] toBytes(long value, int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }
    public static byte[] intToBytes(int value, int length) { return toBytes(value, length); }
    /** A 32-bit value such as a CRC32, in 4 bytes. */
    public static byte[] toBytes(long value) { return toBytes(value, 4); }
    public static byte[] longToBytes(long value) { return toBytes(value, 8); }

    public static int byteToInt(byte b) { return b & 0xff; }
    public static int unsigned(byte b) { return b & 0xff; }
    /** The continuation bit of a varint byte: 1 or 0. */
    public static int highBit(byte b) { return (b >> 7) & 1; }
    public static int bcdToInt(byte b) { return ((b >> 4) & 0x0f) * 10 + (b & 0x0f); }
    public static int charToInt(char c) { return c - '0'; }

    /** The 8 bits of b, most significant first. */
    public static byte[] toBits(byte b) {
        byte[] bits = new byte[8];
        for (int i = 0; i < 8; i++) {
            bits[i] = (byte) ((b >> (7 - i)) & 1);
        }
        return bits;
    }
    public static byte[] byteToBits(byte b) { return toBits(b); }
    /** Bits, most significant first, to a number. */
    public static int bitsToInt(byte[] bits) {
        int value = 0;
        for (byte bit : bits) {
            value = (value << 1) | (bit & 1);
        }
        return value;
    }
    public static byte toByte(byte[] bits) { return (byte) bitsToInt(bits); }
    public static byte checksum(byte[] bits) { return toByte(bits); }

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
    public static String toHex(byte[] bytes) { return toHexString(bytes); }
    public static String bytesToHex(byte[] bytes) { return toHexString(bytes); }
    public static String bytesToString(byte[] bytes) { return bytes == null ? null : new String(bytes); }

    public static void copy(byte[] source, byte[] target) { System.arraycopy(source, 0, target, 0, source.length); }

    /** A band frame with this payload, version and command (see bracelet.service.BleProtocol). */
    public static byte[] buildPacket(byte[] payload, byte version, int command) {
        return bracelet.service.BleProtocol.buildFrame(payload, version, command, false);
    }

    public static byte[] buildCommand(byte[] payload, byte version, int command) { return buildPacket(payload, version, command); }

    /** A band frame with the extended-command flag set. */
    public static byte[] buildExtendedCommand(byte[] payload, byte version, int command) {
        return bracelet.service.BleProtocol.buildFrame(payload, version, command, true);
    }
}
