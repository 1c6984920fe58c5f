/*
 * Passes a day's heart-rate list result to AllDayHeartRateDayFragment.updateHeartRate. A null
 * result is ignored, and a result of another type fails the cast.
 */
package app.activity.chart;

import com.hb.devices.bo.query.DayListHeartRateBean;

import app.callback.ResultCallback;

public class HeartRateListCallback implements ResultCallback {
    public final AllDayHeartRateDayFragment holder;

    public HeartRateListCallback(AllDayHeartRateDayFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(Object data) {
        DayListHeartRateBean act = (DayListHeartRateBean) data;
        if (act != null) {
            AllDayHeartRateDayFragment.updateHeartRate(holder, act);
        }
    }
}
