package cn.galvilio.icdevicemanager.common;

/**
 * Small helpers of the SDK: address comparison, hex dump and byte-order swaps.
 */
public class ICCommon {

    /** Two addresses are the same when they match ignoring case; null matches nothing. */
    public static boolean isEqualMac(String mac1, String mac2) {
        return mac1 != null && mac2 != null && mac1.equalsIgnoreCase(mac2);
    }

    public static String byte2hex(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (byte b : data) {
            sb.append(String.format("%02X ", b & 0xFF));
        }
        return sb.toString().trim();
    }

    /** Reverses the four bytes of value. */
    public static int ConvertIntEndian(int value) {
        return Integer.reverseBytes(value);
    }

    /** Swaps the two low bytes of value; the result is 0..0xFFFF. */
    public static int ConvertShortEndian(int value) {
        return ((value & 0xFF) << 8) | ((value >> 8) & 0xFF);
    }
}
