/*
 * Forwards a daily activity result to HourlyActivityWeekFragment.loadDailyData for the owning
 * fragment. The result must be a DailyActivityInfoBean or null, and a null result is skipped so
 * the chart keeps its data.
 */
package app.activity.chart;

import com.hb.devices.bo.DailyActivityInfoBean;

import app.callback.ResultCallback;

public class HourlyActivityWeekCallback implements ResultCallback {

    public final HourlyActivityWeekFragment fragment;

    public HourlyActivityWeekCallback(HourlyActivityWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        DailyActivityInfoBean dailyActivityInfoBean = (DailyActivityInfoBean) result;
        if (null != dailyActivityInfoBean) {
            HourlyActivityWeekFragment.loadDailyData(this.fragment, dailyActivityInfoBean);
        }
    }
}
