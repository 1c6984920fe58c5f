/*
 * Receives a daily activity result and, when one arrives, hands it to the owning month fragment's
 * static binder to draw the steps data.
 */
package app.activity.chart;

import com.hb.devices.bo.DailyActivityInfoBean;

import app.callback.ResultCallback;

public class ActivityInfoCallback implements ResultCallback<DailyActivityInfoBean> {
    public final StepsDetailMonthFragment owner;

    public ActivityInfoCallback(StepsDetailMonthFragment stepsDetailMonthFragment) {
        this.owner = stepsDetailMonthFragment;
    }

    @Override
    public void onResult(DailyActivityInfoBean data) {
        if (data != null) {
            StepsDetailMonthFragment.bindStepsData(owner, data);
        }
    }
}
