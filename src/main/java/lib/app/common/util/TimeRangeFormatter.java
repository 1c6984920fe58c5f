package lib.app.common.util;

import android.content.Context;

import java.util.Date;

import app.bluetooth.prompt.CommonUtil;

/**
 * Times, time ranges and durations as the user's clock shows them (12 or 24 hour).
 */
public class TimeRangeFormatter {

    /** "22:30-06:45", or with am/pm labels on a 12-hour clock. */
    public static String formatRange(Date start, Date end, Context context) { return CommonUtil.formatTimeRangeOfDates(start, end, context); }
    public static String format(Date start, Date end, Context context) { return formatRange(start, end, context); }
    public static String formatTimeRange(Date start, Date end, Context context) { return formatRange(start, end, context); }

    public static String formatClock(Date date, Context context) { return CommonUtil.formatClockTime(date, context); }

    public static String formatTime(Date date, Context context, boolean withSeconds, boolean withSpace) {
        return CommonUtil.formatTimeLocalized(date, context, withSeconds, withSpace, true);
    }

    public static String formatTime(Date date, Context context, boolean withSeconds) {
        return formatTime(date, context, withSeconds, false);
    }

    public static String format(Date date, Context context, boolean withSeconds) { return formatTime(date, context, withSeconds); }

    /** A date kept in milliseconds, as a date. */
    public static String format(long millis) { return formatDate(String.valueOf(millis)); }

    public static String formatTime(Context context, int hour, int minute) { return CommonUtil.formatTimeWithLabel(context, hour, minute); }

    public static String r(Date date, boolean showAmPm, Context context, boolean withSeconds, boolean withSpace) {
        return CommonUtil.formatTimeAmPm(date, showAmPm, context, withSeconds, withSpace);
    }

    /** A duration in minutes as hours and minutes. */
    public static String formatDuration(long minutes, Context context) { return CommonUtil.formatMinutes((int) minutes, context); }

    public static String formatDateTitle(Date date, Context context) { return CommonUtil.formatDateTimeLabel(String.valueOf(date.getTime()), context); }

    /** A date kept in milliseconds, as a date. */
    public static String formatDate(String millis) { return CommonUtil.formatDateString(millis); }
    public static String formatDate(long millis) { return formatDate(String.valueOf(millis)); }

    public static String formatTime(Date date, Context context) { return formatTime(date, context, false); }
}
