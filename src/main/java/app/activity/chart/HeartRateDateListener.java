package app.activity.chart;

import java.util.Date;

import com.brirenia.control.customview.LeftRightPlusMinusView;

public class HeartRateDateListener implements LeftRightPlusMinusView.DateCallback {
    public final HeartRateWeekFragment2 owner;

    public HeartRateDateListener(HeartRateWeekFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onDateChanged(Date dateObj, int diff) {
        // Forwards the chosen date to the static setDate. The diff argument is not used.
        HeartRateWeekFragment2.setDate(owner, dateObj);
    }
}
