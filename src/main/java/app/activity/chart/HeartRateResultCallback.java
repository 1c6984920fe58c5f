/*
 * Passes each non-null heart-rate result to AllDayHeartRateWeekFragment.showDayHeartRate. A null
 * result is dropped, and the screen keeps its previous content.
 */
package app.activity.chart;

import app.callback.ResultCallback;
import com.hb.devices.bo.query.DayListHeartRateBean;

public class HeartRateResultCallback implements ResultCallback<DayListHeartRateBean> {
    public final AllDayHeartRateWeekFragment fragment;

    public HeartRateResultCallback(AllDayHeartRateWeekFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onResult(DayListHeartRateBean callback) {
        if (callback != null) {
            AllDayHeartRateWeekFragment.showDayHeartRate(this.fragment, callback);
        }
    }
}
