/*
 * Reloads month activity data when the fragment's date picker changes. It takes the year and month
 * of the new date, queries that month, and delivers the results to the fragment's dataCallback.
 */
package app.activity.chart;

import com.hb.devices.bo.DailyActivityInfoBean;
import com.brirenia.control.customview.LeftRightPlusMinusView;

import java.util.Date;

import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.device.sync2.DailyActivityQuery;

public class DynamicConsumptionMonthDateListener implements LeftRightPlusMinusView.DateCallback {
    public final DynamicConsumptionMonthFragment parent;

    public DynamicConsumptionMonthDateListener(DynamicConsumptionMonthFragment fragment) {
        parent = fragment;
    }

    @Override
    public void onDateChanged(Date date, int flag) {
        int year = CommonUtil.yearOf(date);
        int month = CommonUtil.monthOf(date);
        // Read on each change, so whatever callback the fragment holds at that moment is used;
        // flag is ignored.
        ResultCallback<DailyActivityInfoBean> callback = parent.dataCallback;
        DailyActivityQuery.getInstance().queryMonthActivity(4, year, month, callback);
    }
}
