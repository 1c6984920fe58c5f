/*
 * When the month stepper changes, queries activity of type 1 for the new date's year and month.
 * The result goes to whatever dataCallback the fragment holds at that moment.
 */
package app.activity.chart;

import com.brirenia.control.customview.LeftRightPlusMinusView;

import app.bluetooth.prompt.CommonUtil;
import app.device.sync2.DailyActivityQuery;

import java.util.Date;

public class MonthDateChangeListener implements LeftRightPlusMinusView.DateCallback {
    public final ExerciseMonthFragment owner;

    public MonthDateChangeListener(ExerciseMonthFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onDateChanged(Date value, int anInt) {
        DailyActivityQuery.getInstance().queryMonthActivity(1, CommonUtil.yearOf(value), CommonUtil.monthOf(value), this.owner.dataCallback);
    }
}
