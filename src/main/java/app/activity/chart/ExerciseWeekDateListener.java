/*
 * Reloads activity data into the ExerciseWeekFragment adapter whenever the date control moves,
 * through ScaleDeviceCache.loadDailyActivityKind1 with a start string and an end string.
 */
package app.activity.chart;

import com.brirenia.control.customview.LeftRightPlusMinusView;

import java.util.Date;

import app.bluetooth.prompt.CommonUtil;
import app.scale.cache.ScaleDeviceCache;
import app.util.AppUtils;

public class ExerciseWeekDateListener implements LeftRightPlusMinusView.DateCallback {
    public final ExerciseWeekFragment owner;

    public ExerciseWeekDateListener(ExerciseWeekFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDateChanged(Date date, int index) {
        // When the picked date is today, the range runs from the current date-time string to the
        // current date string. Otherwise it spans the whole week around the date, from startOfWeek
        // to endOfWeek.
        if (AppUtils.isSameDate(date, AppUtils.currentDateTimeString())) {
            ScaleDeviceCache.loadDailyActivityKind1(AppUtils.currentDateTimeString(), AppUtils.currentDateString(), this.owner.adapter);
        } else {
            Date start = CommonUtil.startOfWeek(date);
            Date end = CommonUtil.endOfWeek(date);
            String startStr = CommonUtil.formatDateYmd(start);
            String endStr = CommonUtil.formatDateYmd(end);
            ScaleDeviceCache.loadDailyActivityKind1(startStr, endStr, this.owner.adapter);
        }
    }
}
