package app.activity.chart;

import java.util.Date;

import com.brirenia.control.customview.LeftRightPlusMinusView;

public class DateChangeListener5 implements LeftRightPlusMinusView.DateCallback {
    public final WeightYearFragment2 owner;

    public DateChangeListener5(WeightYearFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onDateChanged(Date dateObj, int diff) {
        // The date is stored first because refreshData runs right after. The diff argument is
        // unused.
        owner.selectedDateObj = dateObj;
        owner.refreshData();
    }
}
