package app.activity.chart;

import app.callback.ResultCallback;
import com.hb.devices.bo.query.DayListHeartRateBean;

public class HeartRateResultCallback implements ResultCallback<DayListHeartRateBean> {
    public final HeartRateWeekFragment3 fragment;

    public HeartRateResultCallback(HeartRateWeekFragment3 fragment2) {
        this.fragment = fragment2;
    }

    /**
     * Null results are ignored. Otherwise the bean is shown through showDayHeartRate.
     */
    @Override
    public void onResult(DayListHeartRateBean callback) {
        if (callback != null) {
            HeartRateWeekFragment3.showDayHeartRate(this.fragment, callback);
        }
    }
}
