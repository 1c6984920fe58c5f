/*
 * Reacts to date changes on the year chart's picker by storing the new date in its
 * WeightYearFragment and calling its loadData.
 */
package app.activity.chart;

import com.brirenia.control.customview.LeftRightPlusMinusView;

import java.util.Date;

public class WeightYearDateListener implements LeftRightPlusMinusView.DateCallback {

    public final WeightYearFragment host;

    public WeightYearDateListener(WeightYearFragment host) {
        this.host = host;
    }

    @Override
    public void onDateChanged(Date param, int type) {
        WeightYearFragment host = this.host;
        host.selectedDate = param;
        host.loadData();
    }
}
