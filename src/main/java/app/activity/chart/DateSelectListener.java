/*
 * Forwards each date change from the plus/minus control to HeartRateWeekFragment.loadData and
 * ignores the date type.
 */
package app.activity.chart;

import com.brirenia.control.customview.LeftRightPlusMinusView;

import java.util.Date;

public class DateSelectListener implements LeftRightPlusMinusView.DateCallback {
    public final HeartRateWeekFragment fragment;

    public DateSelectListener(HeartRateWeekFragment heartRateWeekFragment) {
        this.fragment = heartRateWeekFragment;
    }

    @Override
    public void onDateChanged(Date date, int dateType) {
        this.fragment.loadData(date);
    }
}
