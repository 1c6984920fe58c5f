package app.activity.chart;

import com.hb.scale.bo.DailyWeightInfoBean;

import app.callback.ResultCallback;

/**
 * Forwards a week weight result to WeightWeekFragment2.
 */
public class WeightWeekCallback implements ResultCallback {

    public final WeightWeekFragment2 fragment;

    public WeightWeekCallback(WeightWeekFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        DailyWeightInfoBean dailyWeightInfoBean = (DailyWeightInfoBean) result;
        if (null != dailyWeightInfoBean) {
            app.log.Logger.logObject("WeightWeekFragment", dailyWeightInfoBean, false);
            WeightWeekFragment2.renderWeightChart(fragment, dailyWeightInfoBean);
        }
    }
}
