/*
 * Hands month activity results to HourlyActivityMonthFragment.showMonthActivity. Null results are
 * skipped, and any object that is not a DailyActivityInfoBean fails the cast.
 */
package app.activity.chart;

import com.hb.devices.bo.DailyActivityInfoBean;

import app.callback.ResultCallback;

public class HourlyActivityMonthCallback implements ResultCallback {
    public final HourlyActivityMonthFragment holder;

    public HourlyActivityMonthCallback(HourlyActivityMonthFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(Object data) {
        DailyActivityInfoBean act = (DailyActivityInfoBean) data;
        if (act != null) {
            HourlyActivityMonthFragment.showMonthActivity(holder, act);
        }
    }
}
