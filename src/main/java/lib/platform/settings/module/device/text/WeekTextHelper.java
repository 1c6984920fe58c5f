package lib.platform.settings.module.device.text;

import android.content.Context;

import app.device.util.CommonUtils;

/**
 * The repeat days of a reminder as text, the week starting at firstDayOffset.
 */
public class WeekTextHelper {

    public static String getWeekText(Context context, boolean[] weekRepeat, int firstDayOffset) {
        return CommonUtils.formatRepeatDays(context, weekRepeat, firstDayOffset);
    }
}
