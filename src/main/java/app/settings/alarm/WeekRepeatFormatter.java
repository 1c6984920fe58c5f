package app.settings.alarm;

import android.content.Context;

import app.device.util.CommonUtils;

/**
 * The repeat days of an alarm as text, the week starting at firstDayOffset.
 */
public class WeekRepeatFormatter {

    public static String formatWeekRepeat(Context context, boolean[] weekRepeat, int firstDayOffset) {
        return CommonUtils.formatRepeatDays(context, weekRepeat, firstDayOffset);
    }

    public static String getRepeatDesc(Context context, boolean[] weekRepeat, int firstDayOffset) {
        return formatWeekRepeat(context, weekRepeat, firstDayOffset);
    }
}
