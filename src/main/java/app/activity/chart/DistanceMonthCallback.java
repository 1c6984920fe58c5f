/*
 * Receives the activity query result for the distance month fragment. A non-null result is cast to
 * DailyActivityInfoBean and bound through the fragment's static helper, and a null result leaves
 * the view as it was.
 */
package app.activity.chart;

import com.hb.devices.bo.DailyActivityInfoBean;

import app.callback.ResultCallback;

public class DistanceMonthCallback implements ResultCallback {
    public final CheckDistanceMonthFragment fragment;

    public DistanceMonthCallback(CheckDistanceMonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object obj) {
        DailyActivityInfoBean dailyActivityInfoBean = (DailyActivityInfoBean) obj;
        if (null != dailyActivityInfoBean) {
            CheckDistanceMonthFragment.bindDailyData(fragment, dailyActivityInfoBean);
        }
    }
}
