/*
 * Reloads the hourly activity data whenever the date picker changes, and passes the result to the
 * fragment's dataCallback.
 */
package app.activity.chart;

import com.brirenia.control.customview.LeftRightPlusMinusView;

import java.util.Date;

import app.bluetooth.prompt.CommonUtil;
import app.scale.cache.ScaleDeviceCache;
import app.util.AppUtils;

public class ActivityDateRangeListener implements LeftRightPlusMinusView.DateCallback {

    public final HourlyActivityWeekFragment fragment;

    public ActivityDateRangeListener(HourlyActivityWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateChanged(Date date, int type) {
        boolean isCurDate = AppUtils.isSameDate(date, AppUtils.currentDateTimeString());
        // A date that falls on today queries with the current date-time string and the current
        // date string. Any other date queries the whole week that contains it, using
        // year-month-day strings for the week's start and end. The callback is read from the
        // fragment on every change.
        if (isCurDate) {
            ScaleDeviceCache.loadDailyActivityKind2(AppUtils.currentDateTimeString(), AppUtils.currentDateString(), fragment.dataCallback);
        } else {
            Date startDate = CommonUtil.startOfWeek(date);
            Date endDate = CommonUtil.endOfWeek(date);
            ScaleDeviceCache.loadDailyActivityKind2(CommonUtil.formatDateYmd(startDate), CommonUtil.formatDateYmd(endDate), fragment.dataCallback);
        }

    }
}
