/*
 * Re-runs the steps month query for the year and month of each newly picked date, using kind code
 * 3, the same code the fragment uses at start-up.
 */
package app.activity.chart;

import com.brirenia.control.customview.LeftRightPlusMinusView;

import java.util.Date;

import app.bluetooth.prompt.CommonUtil;
import app.device.sync2.DailyActivityQuery;

public class StepsMonthDateListener implements LeftRightPlusMinusView.DateCallback {


    public final StepsDetailMonthFragment fragment;

    public StepsMonthDateListener(StepsDetailMonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateChanged(Date date, int type) {
        // fragment.dataCallback is read on each call, so after the fragment's onDestroy the query
        // is given null.
        DailyActivityQuery.getInstance().queryMonthActivity(3, CommonUtil.yearOf(date), CommonUtil.monthOf(date), fragment.dataCallback);
    }
}
