package app.activity.chart;

import com.hb.devices.bo.query.DayListHeartRateBean;

import app.callback.ResultCallback;

public class HeartRateListCallback implements ResultCallback {
    public final HeartRateWeekFragment2 holder;

    public HeartRateListCallback(HeartRateWeekFragment2 holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(Object data) {
        DayListHeartRateBean act = (DayListHeartRateBean) data;
        // A null result is ignored, leaving the chart as it was. A non-null object of another type
        // throws ClassCastException above.
        if (act != null) {
            HeartRateWeekFragment2.updateHeartRate(holder, act);
        }
    }
}
