/*
 * Turns each date change on the month picker into a new heart-rate request for the owning
 * HeartRateMonthFragment; the change type is ignored.
 */
package app.activity.chart;

import com.brirenia.control.customview.LeftRightPlusMinusView;

import java.util.Date;

public class HeartAllDayMonthDateListener implements LeftRightPlusMinusView.DateCallback {

    public final HeartRateMonthFragment fragment;

    public HeartAllDayMonthDateListener(HeartRateMonthFragment heartRateMonthFragment) {
        this.fragment = heartRateMonthFragment;
    }

    @Override
    public void onDateChanged(Date date, int type) {
        HeartRateMonthFragment.requestHeartRates(fragment, date);
    }

}
