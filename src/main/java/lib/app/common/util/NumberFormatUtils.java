package lib.app.common.util;

import android.text.SpannableString;

import java.math.BigDecimal;
import java.util.Locale;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;

/**
 * The app's StringUtils (text checks, parsing, number text) under the name the chart and data
 * screens use, with the few formats only they need.
 */
public class NumberFormatUtils extends StringUtils {

    public static String format(double value) { return formatFloat((float) value); }
    public static String formatDistance(float value) { return formatFloat(value); }
    public static String v(float value) { return formatFloat(value); }
    public static String formatAxisValue(float value) { return formatFloat(value); }
    public static String formatAxisLabel(int value) { return String.valueOf(value); }
    public static String formatCalories(int value) { return String.valueOf(value); }
    public static String formatWeight(float kg) { return formatOneDecimal(kg); }

    /** Two decimals, rounded half up: 1.005 gives "1.01" as written. */
    public static String formatTwoDecimals(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** Two decimals in the given locale's notation. */
    public static String formatWithLocale(double value, Locale locale) {
        return String.format(locale, "%.2f", value);
    }

    public static String formatStepCount(int steps) { return CommonUtil.formatStepCount(steps, false, CommonUtil.application); }
    public static String formatDuration(int seconds, boolean compact) { return CommonUtil.formatSeconds(seconds); }

    public static SpannableString buildUnitSpan(String value, String unit, float scale, boolean bold, int color, boolean withSpace) {
        return CommonUtil.buildUnitSpan(value, unit, scale, bold, color, withSpace);
    }

    public static SpannableString buildUnitText(String value, String unit, float scale, boolean bold, int color, boolean withSpace) {
        return buildUnitSpan(value, unit, scale, bold, color, withSpace);
    }

    public static boolean isEmptyValue(CharSequence text) { return isEmpty(text); }
    public static boolean isNumber(String text) { return isLongString(text); }
    public static int W(String text) { return toInt(text); }
    public static String takeLast(String mac, int count) { return lastChars(mac, count); }
    public static String getSuffix(String mac, int count) { return lastChars(mac, count); }
    public static int versionToCode(Object version) { return parseVersion(version); }
    public static int versionToNumber(Object version) { return parseVersion(version); }
    public static String generateId() { return newUuid(); }
    public static String E() { return newUuid(); }

    /** A number given as text, in the default locale's format (e.g. "66.7" stays "66.7", "25.0" gives "25"). */
    public static String formatNumber(String value) { return java.text.NumberFormat.getInstance().format(parseDouble(value)); }

    /** unit, with an English plural "s" when count is not 1 (other languages keep the unit as is). */
    public static String pluralize(String unit, int count) {
        return count != 1 && "en".equals(Locale.getDefault().getLanguage()) ? unit + "s" : unit;
    }

    /** A float value (calories) rounded to a whole number. */
    public static String formatNumber(float value) { return formatNumber(Math.round(value)); }
}
