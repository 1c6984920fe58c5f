/*
 * Receives daily weight data for the week fragment, returns on a null result, logs the bean and
 * passes it with the owner to the fragment's static chart update.
 */
package app.activity.chart;

import com.hb.scale.bo.DailyWeightInfoBean;

import app.callback.ResultCallback;

public class WeightWeekDataCallback implements ResultCallback {
    private final WeightWeekFragment owner;

    public WeightWeekDataCallback(WeightWeekFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data) {
        DailyWeightInfoBean dailyWeightInfoBean = (DailyWeightInfoBean) data;
        if (dailyWeightInfoBean == null) {
            return;
        }
        app.log.Logger.logObject("【Scale】WeightWeek", dailyWeightInfoBean, false);
        WeightWeekFragment.updateCharts(owner, dailyWeightInfoBean);
    }
}
