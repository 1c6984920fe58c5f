/*
 * Reloads data through ScaleDeviceCache.loadDailyActivityKind4 whenever the plus-minus date view
 * changes, with results going to the owner fragment's dataCallback.
 */
package app.activity.chart;

import com.brirenia.control.customview.LeftRightPlusMinusView;

import java.util.Date;

import app.bluetooth.prompt.CommonUtil;
import app.scale.cache.ScaleDeviceCache;
import app.util.AppUtils;

public class DynamicConsumptionWeekDateListener implements LeftRightPlusMinusView.DateCallback {
    public final DynamicConsumptionWeekFragment owner;

    public DynamicConsumptionWeekDateListener(DynamicConsumptionWeekFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onDateChanged(Date newDate, int checked) {
        // If the new date is today, the current date-time and date strings are passed. Otherwise
        // the whole week containing the date is requested, from its start to its end formatted as
        // year-month-day.
        if (AppUtils.isSameDate(newDate, AppUtils.currentDateTimeString())) {
            ScaleDeviceCache.loadDailyActivityKind4(AppUtils.currentDateTimeString(), AppUtils.currentDateString(), owner.dataCallback);
        } else {
            Date startDate = CommonUtil.startOfWeek(newDate);
            Date endDate = CommonUtil.endOfWeek(newDate);
            ScaleDeviceCache.loadDailyActivityKind4(CommonUtil.formatDateYmd(startDate), CommonUtil.formatDateYmd(endDate), owner.dataCallback);
        }
    }
}
