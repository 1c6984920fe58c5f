package app.data.core.format;

import android.content.Context;
import android.text.SpannableString;

import com.hb.devices.bo.HealthTrainBean;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.LocaleUtils;

/**
 * The texts of a training row (training list, overview card, day screen): which line a sport
 * shows and its value-with-unit spans, on CommonUtil's span builders as the live training lists
 * use them. A pace is in seconds per kilometre (per 100 m for swimming).
 */
public class TrainingTextFormatter {

    /** Sports whose row shows the distance when one was recorded (the cycling types). */
    public static boolean isDistanceSport(int sportType) { return CommonUtil.isIndoorType(sportType); }

    public static boolean hasDistance(int sportType) { return isDistanceSport(sportType); }

    public static boolean isRopeSkipping(int sportType) { return CommonUtil.isSkipType(sportType); }

    public static boolean isStepSport(int sportType) { return isRopeSkipping(sportType); }

    /** Sports without a pace show the average heart rate instead. */
    public static boolean showsHeartRate(int sportType) { return !CommonUtil.isPaceType(sportType); }

    public static boolean isHeartRateSport(int sportType) { return showsHeartRate(sportType); }

    /** Sports shown with a speed (per hour) rather than a pace, as the training detail shows them. */
    public static boolean showsAvgSpeed(int sportType) { return sportType == 501 || sportType == 5; }

    public static boolean isPaceSport(int sportType) { return showsAvgSpeed(sportType); }

    /**
     * With asSpeed the pace becomes a speed, 3600 / pace with at most one decimal cut off ("--"
     * for no pace); otherwise the pace itself as minutes'seconds'', 330 giving 5'30''.
     */
    public static String formatSpeed(boolean asSpeed, int pace) {
        if (asSpeed) {
            if (pace <= 0) {
                return "--";
            }
            float value = 3600.0f / pace;
            int hundredths = Math.round((value - (int) value) * 100.0f);
            if (hundredths % 100 == 0 || hundredths < 10) {
                return String.format(LocaleUtils.getLocale(), "%.0f", value);
            }
            return String.format(LocaleUtils.getLocale(), "%.1f", value - 0.05);
        }
        int minutes = CommonUtil.safeDivide(pace, 60);
        int seconds = (int) CommonUtil.safeMod(pace - minutes * 60, 60L);
        return (minutes > 0 ? minutes + "'" : "") + (seconds < 10 ? "0" : "") + seconds + "''";
    }

    public static SpannableString formatDistance(Context context, int sportType, int distance, int value, boolean bold, float scale) {
        return CommonUtil.valueSpan(context, sportType, distance, value, bold, scale);
    }

    public static SpannableString buildDistanceContent(Context context, int sportType, int distance, int value, boolean bold, float scale) {
        return formatDistance(context, sportType, distance, value, bold, scale);
    }

    /** The value, a space and its unit drawn smaller by scale, in bold. */
    public static SpannableString formatContent(String value, String unit, float scale) {
        return CommonUtil.buildUnitSpan(value, unit, scale, true, 0, true);
    }

    public static SpannableString buildValueContent(String value, String unit, float scale) { return formatContent(value, unit, scale); }

    public static SpannableString formatWithUnit(String value, String unit, float scale) { return formatContent(value, unit, scale); }

    /** The training's distance, or its calories when it has none. */
    public static SpannableString formatCalorieContent(Context context, HealthTrainBean bean, float scale) {
        return CommonUtil.trainSummarySpan(context, bean, scale);
    }

    public static SpannableString buildDefaultContent(Context context, HealthTrainBean bean, float scale) {
        return formatCalorieContent(context, bean, scale);
    }

    public static SpannableString formatValue(String value, String unit, float scale, boolean bold, int color, boolean withSpace) {
        return CommonUtil.buildUnitSpan(value, unit, scale, bold, color, withSpace);
    }

    public static SpannableString formatValueWithUnit(String value, String unit, float scale, boolean bold, int color, boolean withSpace) {
        return formatValue(value, unit, scale, bold, color, withSpace);
    }
}
