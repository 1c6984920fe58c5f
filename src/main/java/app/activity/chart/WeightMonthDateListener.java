package app.activity.chart;

import com.brirenia.control.customview.LeftRightPlusMinusView;

import java.util.Date;

public class WeightMonthDateListener implements LeftRightPlusMinusView.DateCallback {

    public final WeightYearFragment host;

    /**
     * Bound to the year fragment that receives date changes.
     */
    public WeightMonthDateListener(WeightYearFragment host) {
        this.host = host;
    }

    @Override
    public void onDateChanged(Date param, int type) {
        WeightYearFragment host = this.host;
        host.selectedDate = param;
        host.loadData();
    }
}
