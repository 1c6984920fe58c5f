/*
 * On a date change, stores the day in StepsDetailDayFragment and requests that day's activity
 * detail, which is delivered to the owner's dailyCallback.
 */
package app.activity.chart;

import java.util.Date;

import com.brirenia.control.customview.LeftRightPlusMinusView;

import app.bluetooth.prompt.CommonUtil;
import app.device.sync2.DailyActivityQuery;

public class DailyDateChangeListener implements LeftRightPlusMinusView.DateCallback {
    public final StepsDetailDayFragment owner;

    public DailyDateChangeListener(StepsDetailDayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDateChanged(Date dateObj, int diff) {
        long time = dateObj.getTime();
        // selectedDate holds epoch milliseconds.
        owner.selectedDate = time;
        String dateString = CommonUtil.formatDateYmd(dateObj);
        // The same string is used as both start and end, so the query covers a single day.
        DailyActivityQuery.getInstance().queryActivityDetail(true, 3, dateString, dateString, owner.dailyCallback);
    }
}
