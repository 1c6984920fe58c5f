package app.activity.chart;

import com.brirenia.control.customview.LeftRightPlusMinusView;

import java.util.Date;

public class DateChangeListener6 implements LeftRightPlusMinusView.DateCallback {
    public final HeartRateWeekFragment3 fragment;

    public DateChangeListener6(HeartRateWeekFragment3 fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onDateChanged(Date currentTime, int operate) {
        HeartRateWeekFragment3.loadDate(this.fragment, currentTime);
    }
}
