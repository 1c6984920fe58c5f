/*
 * Handles a month change in the distance month picker. It splits the picked date into year and
 * month with CommonUtil, then asks DailyActivityQuery for that month's activity, and the
 * fragment's current data callback receives the result.
 */
package app.activity.chart;

import com.hb.devices.bo.DailyActivityInfoBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;

import java.util.Date;

import app.callback.ResultCallback;
import app.device.sync2.DailyActivityQuery;
import app.bluetooth.prompt.CommonUtil;

public class MonthChangeListener implements LeftRightPlusMinusView.DateCallback {
    public final CheckDistanceMonthFragment fragment;

    public MonthChangeListener(CheckDistanceMonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateChanged(Date date, int tag) {

        int year = CommonUtil.getYear(date);
        int month = CommonUtil.getMonth(date);

        ResultCallback<DailyActivityInfoBean> dateCallback = this.fragment.dataCallback;
        // The first argument, 5, is passed through unchanged. The day-detail query uses 1 there
        // instead. The tag from the picker is not used.
        DailyActivityQuery.getInstance().queryMonthActivity(
                5, year, month,
                dateCallback);
    }
}
