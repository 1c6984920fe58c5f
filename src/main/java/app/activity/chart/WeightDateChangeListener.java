/*
 * When the weight day view's date changes, stores the Date on the fragment and queries that date's
 * weight for the fragment's currentUid. The answer comes back through its weightCallback.
 */
package app.activity.chart;

import com.brirenia.control.customview.LeftRightPlusMinusView;

import app.device.util.CommonUtils;

import java.util.Date;

public class WeightDateChangeListener implements LeftRightPlusMinusView.DateCallback {
    public final WeightDayNewFragment owner;

    public WeightDateChangeListener(WeightDayNewFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onDateChanged(Date value, int anInt) {
        this.owner.selectedDate = value;
        CommonUtils.queryWeightByDate(this.owner.currentUid, this.owner.selectedDate, this.owner.weightCallback);
    }
}
