/*
 * Logs a non-null weight result under the WeightMonthFragment tag, then passes it to
 * refreshWeightChart for the held fragment. Null results are ignored without logging.
 */
package app.activity.chart;

import com.hb.scale.bo.DailyWeightInfoBean;

import app.callback.ResultCallback;

public class WeightDataCallback implements ResultCallback<DailyWeightInfoBean> {
    public final WeightMonthFragment fragment;

    public WeightDataCallback(WeightMonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(DailyWeightInfoBean data) {
        if (data != null) {
            app.log.Logger.logObject("WeightMonthFragment", data, false);
            WeightMonthFragment.refreshWeightChart(fragment, data);
        }
    }
}
