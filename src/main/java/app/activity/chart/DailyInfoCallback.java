/*
 * Casts each delivered result to DailyActivityInfoBean and, when it is not null, hands it with the
 * held fragment to HourlyActivityDayFragment.bindActivityData for display.
 */
package app.activity.chart;

import com.hb.devices.bo.DailyActivityInfoBean;

import app.callback.ResultCallback;

/**
 * @note query daily info data callback
 */
public class DailyInfoCallback implements ResultCallback {

    public final HourlyActivityDayFragment fragment;

    public DailyInfoCallback(HourlyActivityDayFragment f) {
        this.fragment = f;
    }

    @Override
    public void onResult(Object o) {
        // A null result passes this cast and is dropped by the check below.
        DailyActivityInfoBean bean = (DailyActivityInfoBean) o;
        if (bean != null) {
            HourlyActivityDayFragment.bindActivityData(fragment, bean);//  UI layer display data
        }
    }
}
