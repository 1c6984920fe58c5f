/*
 * Logs a week weight result under the WeightWeekFragment tag, then has
 * WeightActivityWeekFragment.renderWeightChart draw it for the owning fragment.
 */
package app.activity.chart;

import com.hb.scale.bo.DailyWeightInfoBean;

import app.callback.ResultCallback;

/**
 * Forwards a week weight result to WeightActivityWeekFragment.
 */
public class WeightWeekCallback implements ResultCallback {

    public final WeightActivityWeekFragment fragment;

    public WeightWeekCallback(WeightActivityWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        // The result must be a DailyWeightInfoBean or null. A null result is neither logged nor
        // rendered, so the chart keeps what it showed before.
        DailyWeightInfoBean dailyWeightInfoBean = (DailyWeightInfoBean) result;
        if (null != dailyWeightInfoBean) {
            app.log.Logger.logObject("WeightWeekFragment", dailyWeightInfoBean, false);
            WeightActivityWeekFragment.renderWeightChart(fragment, dailyWeightInfoBean);
        }
    }
}
