package lib.app.common.util;

import app.bluetooth.prompt.StringUtils;

/**
 * Reads times kept as text: dates in milliseconds, picker hours and minutes ("08"), values.
 * Text that does not parse gives 0.
 */
public class TimeParser {

    public static long parse(String millis) { return StringUtils.toLong(millis); }
    public static long parseTime(String millis) { return parse(millis); }
    public static long toMillis(String millis) { return parse(millis); }
    public static long parseMillis(String millis) { return parse(millis); }
    public static long toLong(String millis) { return parse(millis); }
    public static long toTimestamp(String millis) { return parse(millis); }

    /** A picker item such as "08" as a number. */
    public static int c(String item) { return StringUtils.toInt(item); }

    public static double toDouble(String value) { return StringUtils.parseDouble(value); }
}
