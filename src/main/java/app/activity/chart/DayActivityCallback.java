/*
 * Receives a daily activity result and hands it to DynamicConsumptionWeekFragment.bindWeekInfo for
 * the owning fragment.
 */
package app.activity.chart;

import com.hb.devices.bo.DailyActivityInfoBean;

import app.callback.ResultCallback;

public class DayActivityCallback implements ResultCallback {

    public final DynamicConsumptionWeekFragment fragment;

    public DayActivityCallback(DynamicConsumptionWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        // The raw callback must be given a DailyActivityInfoBean or null. A null result is dropped
        // and nothing is redrawn.
        DailyActivityInfoBean dailyActivityInfoBean = (DailyActivityInfoBean) result;

        if (null != dailyActivityInfoBean) {
            DynamicConsumptionWeekFragment.bindWeekInfo(fragment, dailyActivityInfoBean);
        }
    }
}
