/*
 * Forwards each date change of the plus-minus control to AllDayHeartRateDayFragment.setDate; diff
 * is not used.
 */
package app.activity.chart;

import java.util.Date;

import com.brirenia.control.customview.LeftRightPlusMinusView;

public class HeartRateDateListener implements LeftRightPlusMinusView.DateCallback {
    public final AllDayHeartRateDayFragment owner;

    public HeartRateDateListener(AllDayHeartRateDayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDateChanged(Date dateObj, int diff) {
        AllDayHeartRateDayFragment.setDate(owner, dateObj);
    }
}
