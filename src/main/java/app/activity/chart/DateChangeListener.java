/*
 * Date callback for WeightDayFragment. It first stores the chosen date on the fragment, then
 * queries weight records for the fragment's uid on that date, delivering them to the fragment's
 * weightCallback.
 */
package app.activity.chart;

import com.brirenia.control.customview.LeftRightPlusMinusView;

import java.util.Date;

import app.device.util.CommonUtils;

public class DateChangeListener implements LeftRightPlusMinusView.DateCallback {
    public final WeightDayFragment fragment;

    public DateChangeListener(WeightDayFragment weightDayFragment) {
        this.fragment = weightDayFragment;
    }


    @Override
    public void onDateChanged(Date date, int dateRangeType) {
        fragment.selectedDateValue = date;
        CommonUtils.queryWeightByDate(fragment.uid, date, fragment.weightCallback);
    }
}
