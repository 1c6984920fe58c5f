/*
 * When the hourly day view's date changes, records the new date as epoch millis on the fragment
 * and requests that one day's activity detail with type 2. The same date string is used as start
 * and end, and the result goes to the fragment's dataCallback.
 */
package app.activity.chart;

import com.brirenia.control.customview.LeftRightPlusMinusView;

import app.bluetooth.prompt.CommonUtil;
import app.device.sync2.DailyActivityQuery;

import java.util.Date;

public class HourlyActivityDayDateListener implements LeftRightPlusMinusView.DateCallback {
    public final HourlyActivityDayFragment owner;

    public HourlyActivityDayDateListener(HourlyActivityDayFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onDateChanged(Date value, int anInt) {
        this.owner.selectedDate = value.getTime();
        String dateString = CommonUtil.formatDateYmd(value);
        DailyActivityQuery.getInstance().queryActivityDetail(true, 2, dateString, dateString, this.owner.dataCallback);
    }
}
