/*
 * Receives month weight data for WeightMonthNewFragment, logs it and redraws the charts through
 * updateCharts. Null results are dropped, and an object that is not a DailyWeightInfoBean fails
 * the cast.
 */
package app.activity.chart;

import com.hb.scale.bo.DailyWeightInfoBean;

import app.callback.ResultCallback;
import app.common.util.LogUtils;

public class WeightMonthCallback implements ResultCallback {
    public final WeightMonthNewFragment owner;

    public WeightMonthCallback(WeightMonthNewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data) {
        DailyWeightInfoBean act = (DailyWeightInfoBean) data;
        if (act != null) {
            LogUtils.printObject("【Scale】WeightMonth", act, false);
            WeightMonthNewFragment.updateCharts(owner, act);
        }
    }
}
