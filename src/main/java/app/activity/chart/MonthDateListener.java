/*
 * When the month control changes, splits the date into year and month and queries that month's
 * activity for HourlyActivityMonthFragment.
 */
package app.activity.chart;

import java.util.Date;

import com.hb.devices.bo.DailyActivityInfoBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;

import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.device.sync2.DailyActivityQuery;

public class MonthDateListener implements LeftRightPlusMinusView.DateCallback {
    public final HourlyActivityMonthFragment owner;

    public MonthDateListener(HourlyActivityMonthFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDateChanged(Date dateObj, int diff) {
        int y = CommonUtil.yearOf(dateObj);
        int m = CommonUtil.monthOf(dateObj);
        // The callback is read from the owner at each change, so whatever dataCallback holds at
        // that moment receives the result.
        ResultCallback<DailyActivityInfoBean> callback = owner.dataCallback;
        DailyActivityQuery.getInstance().queryMonthActivity(2, y, m,
                callback);
    }
}
