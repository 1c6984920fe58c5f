package app.activity.chart;

import com.hb.scale.bo.DailyWeightInfoBean;

import app.callback.ResultCallback;
import app.common.util.LogUtils;

public class WeightMonthCallback implements ResultCallback {
    public final WeightMonthFragment2 owner;

    public WeightMonthCallback(WeightMonthFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data) {
        DailyWeightInfoBean act = (DailyWeightInfoBean) data;
        // Only non-null results are logged and passed to updateCharts; null results leave the
        // charts unchanged.
        if (act != null) {
            LogUtils.printObject("【Scale】WeightMonth", act, false);
            WeightMonthFragment2.updateCharts(owner, act);
        }
    }
}
