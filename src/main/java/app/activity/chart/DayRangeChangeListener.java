/*
 * Reloads sleep-day data for RegularSleepWeekFragment whenever its date control moves, passing
 * results to the owner's dataCallback. A date matching the current date requests the range from
 * the current date-time string to the current date string; any other date requests its whole week.
 */
package app.activity.chart;

import app.bluetooth.prompt.CommonUtil;
import app.scale.cache.ScaleDeviceCache;
import app.util.AppUtils;

import com.brirenia.control.customview.LeftRightPlusMinusView;

import java.util.Date;

public class DayRangeChangeListener implements LeftRightPlusMinusView.DateCallback {

    public final RegularSleepWeekFragment owner;

    public DayRangeChangeListener(RegularSleepWeekFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDateChanged(Date newDate, int oldDateIndex) {

        if (AppUtils.isSameDate(newDate, AppUtils.currentDateTimeString())) {
            ScaleDeviceCache.loadSleepDays(AppUtils.currentDateTimeString(), AppUtils.currentDateString(), owner.dataCallback);
        } else {

            // Week bounds come from CommonUtil and are formatted as year-month-day strings before
            // the load.
            Date startDate = CommonUtil.startOfWeek(newDate);
            Date endDate = CommonUtil.endOfWeek(newDate);
            ScaleDeviceCache.loadSleepDays(CommonUtil.formatDateYmd(startDate), CommonUtil.formatDateYmd(endDate), owner.dataCallback);
        }
    }
}
