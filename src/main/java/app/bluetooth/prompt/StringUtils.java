package app.bluetooth.prompt;

import android.bluetooth.BluetoothAdapter;
import android.util.Patterns;

import java.io.File;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.bluetooth.prompt.ui.DisplayUtils;

/**
 * Text checks, number parsing and formatting shared across the app. Parsers never throw: text
 * that does not parse gives 0. Dates are kept as millisecond strings, firmware versions as text
 * whose digits make the version number (for example "V140" is 140).
 */
public class StringUtils {

    // ---------------------------------------------------------------- emptiness

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) { return !isEmpty(text); }
    public static boolean isEmptyString(CharSequence text) { return isEmpty(text); }
    public static boolean isNonEmpty(CharSequence text) { return !isEmpty(text); }
    public static boolean hasValue(CharSequence text) { return !isEmpty(text); }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    public static boolean isNotBlank(CharSequence text) { return !isBlank(text); }

    /** null becomes "". */
    public static String safeString(String text) {
        return text == null ? "" : text;
    }

    public static String normalize(String text) { return safeString(text); }
    public static String formatName(String text) { return safeString(text); }
    public static String formatText(String text) { return safeString(text); }
    public static String toDeviceId(String text) { return safeString(text).trim(); }

    /** The text made safe to stand between quotes in JSON: backslashes and quotes escaped, null as "". */
    public static String toJsonValue(String text) {
        return safeString(text).replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public static String toDisplayString(String text) { return toJsonValue(text); }

    public static String valueToString(Object value) { return String.valueOf(value); }

    /** The first maxLength characters. */
    public static String truncate(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength);
    }

    /** The items joined by commas. */
    public static String listToString(List<String> list) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    builder.append(",");
                }
                builder.append(list.get(i));
            }
        }
        return builder.toString();
    }

    public static String join(List<String> list) { return listToString(list); }

    public static boolean matches(String text, String regex) {
        return text != null && text.matches(regex);
    }

    public static boolean isNumeric(String text) {
        return !isEmpty(text) && text.matches("\\d+");
    }

    public static boolean isEmail(String text) {
        return !isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    public static boolean isValidEmail(String text) { return isEmail(text); }
    public static boolean isEmailValid(String text) { return isEmail(text); }

    public static String newUuid() {
        return UUID.randomUUID().toString();
    }

    public static String randomUuid() { return newUuid(); }
    public static String generateUuid() { return newUuid(); }

    /** Capitalised for display, as some locales name their language in lower case. */
    public static String formatLanguageName(String name) {
        if (isEmpty(name)) {
            return safeString(name);
        }
        return name.substring(0, 1).toUpperCase(Locale.getDefault()) + name.substring(1);
    }

    // ---------------------------------------------------------------- parsing

    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int parseInt(String text) { return toInt(text); }
    public static int parseIntSafe(String text) { return toInt(text); }
    public static int parseIntOrZero(String text) { return toInt(text); }
    public static int parseIntValue(String text) { return toInt(text); }
    public static int parseNumber(String text) { return toInt(text); }
    public static int toIntValue(String text) { return toInt(text); }
    public static int parsePercent(String text) { return toInt(text); }
    public static int toPercent(String text) { return toInt(text); }

    public static long toLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long parseLong(String text) { return toLong(text); }
    public static long toMillis(String text) { return toLong(text); }
    public static long dateToMillis(String text) { return toLong(text); }
    public static long parseMillis(String text) { return toLong(text); }
    public static long stringToMillis(String text) { return toLong(text); }
    public static long dateStringToMillis(String text) { return toLong(text); }
    public static long toTimestamp(String text) { return toLong(text); }
    public static long toTimestamp(Date date) { return date.getTime(); }
    public static long parseTime(String text) { return toLong(text); }
    public static long q(String text) { return toLong(text); }
    public static long dateKey(String text) { return toLong(text); }
    public static long parseFileSize(String text) { return toLong(text); }
    public static long formatFileSize(String text) { return toLong(text); }

    public static float toFloat(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double parseDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** True when the text is a whole number, as dates kept in milliseconds are. */
    public static boolean isLongString(String text) {
        if (isBlank(text)) {
            return false;
        }
        try {
            Long.parseLong(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isValidDate(String text) { return isLongString(text); }
    public static boolean j(String text) { return isLongString(text); }
    public static boolean isBlankDate(String text) { return !isLongString(text); }

    public static long roundToLong(double value) {
        return (long) Math.ceil(value);
    }

    // ---------------------------------------------------------------- versions

    /** The digits of the version text as a number: "V1.4.0" and "140" are both 140. */
    public static int parseVersion(Object version) {
        String digits = String.valueOf(version).replaceAll("\\D", "");
        return toInt(digits);
    }

    public static int versionToInt(Object version) { return parseVersion(version); }
    public static int parseVersionCode(Object version) { return parseVersion(version); }
    public static int versionCode(Object version) { return parseVersion(version); }
    public static int firmwareCode(Object version) { return parseVersion(version); }
    public static int toVersionCode(Object version) { return parseVersion(version); }
    public static int parseVersionInt(Object version) { return parseVersion(version); }
    public static int versionNumber(Object version) { return parseVersion(version); }
    public static int checkVersion(Object version) { return parseVersion(version); }
    public static int isNewVersion(Object version) { return parseVersion(version); }
    public static int handleDeviceVersion(Object version) { return parseVersion(version); }

    /** A version written as "V" followed by its number. */
    public static boolean isValidVersion(String version) {
        return version != null && version.matches("[Vv]\\d+");
    }

    public static String formatVersion(Object version) { return String.valueOf(version); }
    public static String formatFirmwareVersion(Object version) { return String.valueOf(version); }
    public static String formatVersionNumber(Object version) { return String.valueOf(version); }

    // ---------------------------------------------------------------- numbers as text

    public static String formatNumber(int value) { return String.valueOf(value); }
    public static String formatInt(int value) { return String.valueOf(value); }
    public static String intToString(int value) { return String.valueOf(value); }
    public static String formatInteger(int value) { return String.valueOf(value); }
    public static String formatCount(int value) { return String.valueOf(value); }
    public static String toCountText(int value) { return String.valueOf(value); }

    /** At most two decimals, cut off, trailing zeros dropped: 1.2426 gives "1.24", 2.50 gives "2.5". */
    public static String formatFloat(float value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
    }

    public static String formatDecimal(float value) { return formatFloat(value); }
    public static String formatValue(float value) { return formatFloat(value); }
    public static String format(float value) { return formatFloat(value); }
    public static String b(float value) { return formatFloat(value); }

    public static String formatOneDecimal(float value) { return DisplayUtils.formatOneDecimal(value); }
    public static String formatBmi(float value) { return formatOneDecimal(value); }
    public static String formatRatio(float value) { return formatOneDecimal(value); }

    /** An hour of the day as an axis label, "07:00". */
    public static String formatHour(int hour) {
        return String.format(Locale.getDefault(), "%02d:00", hour);
    }

    /** Seconds as "HH:mm:ss". */
    public static String formatDuration(int seconds) { return CommonUtil.formatSeconds(seconds); }

    /** A pace in seconds (per km or mile) as minutes'seconds", 330 gives 5'30". */
    public static String formatPace(int value) {
        return value / 60 + "'" + String.format(Locale.getDefault(), "%02d", value % 60) + "\"";
    }

    /** A birthday kept in milliseconds as yyyy-MM-dd; any other text is sent as it is. */
    public static String formatBirthday(String birthday) {
        if (isLongString(birthday)) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(toLong(birthday)));
        }
        return safeString(birthday);
    }

    // ---------------------------------------------------------------- bytes

    public static byte[] doubleToBytes(double value) {
        return ByteBuffer.allocate(8).putDouble(value).array();
    }

    public static byte[] toBytes(double value) { return doubleToBytes(value); }

    /** The double written by doubleToBytes at the given offset. */
    public static double readDouble(byte[] bytes, int offset) {
        return ByteBuffer.wrap(bytes, offset, 8).getDouble();
    }

    // ---------------------------------------------------------------- MAC addresses and paths

    /** Twelve hex digits, with or without colons. */
    public static boolean isMac(String text) {
        return text != null && text.replace(":", "").matches("[0-9A-Fa-f]{12}");
    }

    /** Upper case, colon separated: "a1b2c3d4e5f6" gives "A1:B2:C3:D4:E5:F6". */
    public static String toMac(String text) {
        String hex = safeString(text).replace(":", "").toUpperCase(Locale.US);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < hex.length(); i += 2) {
            if (i > 0) {
                builder.append(':');
            }
            builder.append(hex, i, Math.min(i + 2, hex.length()));
        }
        return builder.toString();
    }

    public static String formatMac(String text) { return toMac(text); }
    public static String normalizeMac(String text) { return toMac(text); }

    public static boolean isValidAddress(String address) {
        return address != null && BluetoothAdapter.checkBluetoothAddress(address);
    }

    /** The last count characters of a MAC address without its colons, to tell devices apart by name. */
    public static String lastChars(String mac, int count) {
        String hex = safeString(mac).replace(":", "");
        return hex.length() <= count ? hex : hex.substring(hex.length() - count);
    }

    public static String tail(String mac, int count) { return lastChars(mac, count); }
    public static String maskMac(String mac, int count) { return lastChars(mac, count); }
    public static String maskMacAddress(String mac, int count) { return lastChars(mac, count); }

    /** A path to an existing, non-empty file. */
    public static boolean isValidPath(String path) {
        if (isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    public static boolean isImagePath(String path) {
        if (!isValidPath(path)) {
            return false;
        }
        String lower = path.toLowerCase(Locale.US);
        return lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".webp");
    }
}
