package com.zaldevel.ble.utils;

import java.util.Locale;

/** Sizes and speeds as the upload logs print them. */
public class UnitConversionUtils {

    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.ENGLISH, "%.2f KB", bytes / 1024.0);
        }
        return String.format(Locale.ENGLISH, "%.2f MB", bytes / 1024.0 / 1024.0);
    }

    public static String formatSpeed(float kbPerSecond) {
        return String.format(Locale.ENGLISH, "%.2f", kbPerSecond);
    }
}
