/*
 * Forwards each date picked in the plus/minus date view to AllDayHeartRateWeekFragment.loadDate,
 * passing the date as received.
 */
package app.activity.chart;

import com.brirenia.control.customview.LeftRightPlusMinusView;

import java.util.Date;

public class HeartAllDayWeekDateListener implements LeftRightPlusMinusView.DateCallback {
    public final AllDayHeartRateWeekFragment fragment;

    public HeartAllDayWeekDateListener(AllDayHeartRateWeekFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onDateChanged(Date currentTime, int operate) {
        AllDayHeartRateWeekFragment.loadDate(this.fragment, currentTime);
    }
}
