/*
 * Handles a date change in the weight week picker. It stores the picked date as the fragment's
 * currentDate before calling loadWeightData, and ignores the tag.
 */
package app.activity.chart;

import com.brirenia.control.customview.LeftRightPlusMinusView;

import java.util.Date;

public class WeightWeekNewDateListener implements LeftRightPlusMinusView.DateCallback {
    public final WeightWeekFragment fragment;

    public WeightWeekNewDateListener(WeightWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateChanged(Date date, int tag) {

        this.fragment.currentDate = date;
        this.fragment.loadWeightData();
    }
}
