/*
 * Stores the chosen date in WeightYearNewFragment.selectedDateObj and then calls refreshData; diff
 * is ignored.
 */
package app.activity.chart;

import java.util.Date;

import com.brirenia.control.customview.LeftRightPlusMinusView;

public class WeightYearNewDateListener implements LeftRightPlusMinusView.DateCallback {
    public final WeightYearNewFragment owner;

    public WeightYearNewDateListener(WeightYearNewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDateChanged(Date dateObj, int diff) {
        owner.selectedDateObj = dateObj;
        owner.refreshData();
    }
}
