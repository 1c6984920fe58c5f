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
}
