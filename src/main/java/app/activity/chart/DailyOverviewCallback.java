/*
 * Receives daily activity data for DynamicConsumptionMonthFragment and binds it. A null result is
 * ignored, and a result of any other type fails the cast.
 */
package app.activity.chart;

import com.hb.devices.bo.DailyActivityInfoBean;

import app.callback.ResultCallback;

/**
 * 每日总览，回调函数
 */
public class DailyOverviewCallback implements ResultCallback {
    public final DynamicConsumptionMonthFragment owner;

    public DailyOverviewCallback(DynamicConsumptionMonthFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data) {
        DailyActivityInfoBean act = (DailyActivityInfoBean) data;
        if (act != null) {
            DynamicConsumptionMonthFragment.bindConsumptionData(owner, act);
        }
    }
}
