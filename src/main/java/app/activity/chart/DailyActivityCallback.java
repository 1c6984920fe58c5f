/*
 * Receives a daily activity result and passes it, together with the week fragment given at
 * construction, to DistanceWeekFragment.showDistance. A null result is dropped, so nothing is
 * shown for it.
 */
package app.activity.chart;

import com.hb.devices.bo.DailyActivityInfoBean;

import app.callback.ResultCallback;

public class DailyActivityCallback implements ResultCallback<DailyActivityInfoBean> {
    public final DistanceWeekFragment fragment;

    public DailyActivityCallback(DistanceWeekFragment distanceWeekFragment) {
        this.fragment = distanceWeekFragment;
    }

    @Override
    public void onResult(DailyActivityInfoBean bean) {
        DailyActivityInfoBean dailyActivityInfoBean = bean;
        if (dailyActivityInfoBean != null) {
            DistanceWeekFragment.showDistance(this.fragment, dailyActivityInfoBean);
        }
    }
}
