/*
 * Receives the daily activity result for StepsDetailDayFragment, casts it to DailyActivityInfoBean
 * and, when it is not null, passes it with the owning fragment to updateDailyData.
 */
package app.activity.chart;

import com.hb.devices.bo.DailyActivityInfoBean;

import app.callback.ResultCallback;

public class StepsDailyCallback implements ResultCallback {
    public final StepsDetailDayFragment owner;

    public StepsDailyCallback(StepsDetailDayFragment owner) {
        this.owner = owner;
    }

    @Override // app.callback.ResultCallback
    public void onResult(Object result) {
        DailyActivityInfoBean bean = (DailyActivityInfoBean) result;
        if (bean != null) {
            StepsDetailDayFragment.updateDailyData(this.owner, bean);
        }
    }
}
