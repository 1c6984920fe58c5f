/*
 * Reloads the weekly step data for the date the user stepped to. Results go to StepsWeekFragment's
 * dataCallback, read at the moment of the change.
 */
package app.activity.chart;

import app.bluetooth.prompt.CommonUtil;
import app.scale.cache.ScaleDeviceCache;
import app.util.AppUtils;
import com.brirenia.control.customview.LeftRightPlusMinusView;

import java.util.Date;

public class StepsWeekDateChangeListener implements LeftRightPlusMinusView.DateCallback {
    public final StepsWeekFragment fragment;

    public StepsWeekDateChangeListener(StepsWeekFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onDateChanged(Date currentTime, int operate) {
        // A date on today's day uses the current date-time and date strings as the range. Any
        // other date uses the start and end of its week.
        if (AppUtils.isSameDate(currentTime, AppUtils.currentDateTimeString())) {
            ScaleDeviceCache.loadDailyActivityKind3(AppUtils.currentDateTimeString(), AppUtils.currentDateString(), this.fragment.dataCallback);
            return;
        }
        ScaleDeviceCache.loadDailyActivityKind3(CommonUtil.formatDateYmd(CommonUtil.startOfWeek(currentTime)), CommonUtil.formatDateYmd(CommonUtil.endOfWeek(currentTime)), this.fragment.dataCallback);
    }
}
