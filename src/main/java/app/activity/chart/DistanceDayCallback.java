/*
 * Passes each non-null activity result to CheckDistanceDayFragment.bindDailyInfo. A null result is
 * dropped, which leaves the previous totals and bars on screen.
 */
package app.activity.chart;

import com.hb.devices.bo.DailyActivityInfoBean;
import app.callback.ResultCallback;

public class DistanceDayCallback implements ResultCallback<DailyActivityInfoBean> {
    public final CheckDistanceDayFragment fragment;

    public DistanceDayCallback(CheckDistanceDayFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onResult(DailyActivityInfoBean callback) {
        if (callback != null) {
            CheckDistanceDayFragment.bindDailyInfo(this.fragment, callback);
        }
    }
}
