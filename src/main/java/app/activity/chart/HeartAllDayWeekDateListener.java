package app.activity.chart;

import com.brirenia.control.customview.LeftRightPlusMinusView;

import java.util.Date;

public class HeartAllDayWeekDateListener implements LeftRightPlusMinusView.DateCallback {
    public final HeartRateWeekFragment3 fragment;

    public HeartAllDayWeekDateListener(HeartRateWeekFragment3 fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onDateChanged(Date currentTime, int operate) {
        HeartRateWeekFragment3.loadDate(this.fragment, currentTime);
    }
}
