/*
 * Passes a day-list heart-rate result to HeartRateMonthFragment.updateHeartRates for the owning
 * fragment. The result must be a DayListHeartRateBean or null, and a null is dropped without
 * redrawing.
 */
package app.activity.chart;

import com.hb.devices.bo.query.DayListHeartRateBean;

import app.callback.ResultCallback;

public class HeartRateDayCallback implements ResultCallback {

    public final HeartRateMonthFragment fragment;

    public HeartRateDayCallback(HeartRateMonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        DayListHeartRateBean dayListHeartRateBean = (DayListHeartRateBean) result;
        if (null != dayListHeartRateBean) {
            HeartRateMonthFragment.updateHeartRates(fragment, dayListHeartRateBean);
        }
    }
}
