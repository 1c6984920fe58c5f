package app.core.base.parse;

import app.bluetooth.prompt.StringUtils;

/**
 * Reads numbers kept as text: dates in milliseconds and decimal values. Text that does not parse
 * gives 0.
 */
public class DataParser {

    public static long parseTime(String millis) { return StringUtils.toLong(millis); }
    public static long parseLong(String text) { return StringUtils.toLong(text); }
    public static long toMillis(String millis) { return parseTime(millis); }
    public static long toTimestamp(String millis) { return parseTime(millis); }
    public static long parseTimestamp(String millis) { return parseTime(millis); }
    public static long parseDateMillis(String millis) { return parseTime(millis); }
    public static long parseDate(String millis) { return parseTime(millis); }

    public static double parseDouble(String text) { return StringUtils.parseDouble(text); }
}
