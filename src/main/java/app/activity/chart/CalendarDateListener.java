/*
 * Passes each date picked in a LeftRightPlusMinusView to the heart-rate statistics fragment's
 * static refresh method, without using the tag argument.
 */
package app.activity.chart;

import com.brirenia.control.customview.LeftRightPlusMinusView;

import java.util.Date;

public class CalendarDateListener implements LeftRightPlusMinusView.DateCallback {
    public final HeartRateStaticFragment fragment;

    public CalendarDateListener(HeartRateStaticFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateChanged(Date date, int tag) {
        HeartRateStaticFragment.refreshHeartRateDate(fragment, date);
    }
}
