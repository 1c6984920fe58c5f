/*
 * Handles a date change in the exercise day picker. It stores the new day in the fragment as epoch
 * milliseconds, then asks DailyActivityQuery for that single day's activity detail.
 */
package app.activity.chart;

import com.hb.devices.bo.DailyActivityInfoBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;

import java.util.Date;

import app.callback.ResultCallback;
import app.device.sync2.DailyActivityQuery;
import app.bluetooth.prompt.CommonUtil;

public class DayChangeListener implements LeftRightPlusMinusView.DateCallback {
    public final ExerciseDayFragment fragment;

    public DayChangeListener(ExerciseDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateChanged(Date date, int tag) {
        fragment.selectedDate = date.getTime();
        String d = CommonUtil.formatDate(date);
        ResultCallback<DailyActivityInfoBean> dateCallback = this.fragment.dataCallback;
        // The formatted date is passed as both range start and range end, so only that one day is
        // requested. The result goes to whatever callback the fragment holds when the picker
        // fires.
        DailyActivityQuery.getInstance().queryActivityDetail(true,
                1, d, d,
                dateCallback);
    }
}
