/*
 * Forwards date changes from a date control to WeightMonthFragment, storing the new date on the
 * owner and then calling loadMonthData.
 */
package app.activity.chart;

import com.brirenia.control.customview.LeftRightPlusMinusView;

import java.util.Date;

public class WeightMonthDateCallback implements LeftRightPlusMinusView.DateCallback {

    public final WeightMonthFragment owner;

    public WeightMonthDateCallback(WeightMonthFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDateChanged(Date newDate, int oldDateIndex) {
        // Set first so anything reading owner.date during the load sees the new date.
        owner.date = newDate;
        owner.loadMonthData();
    }
}
