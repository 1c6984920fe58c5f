/*
 * Receives a daily activity result through ResultCallback, casts it to DailyActivityInfoBean and,
 * when it is not null, hands it with the owning fragment to ExerciseWeekFragment.bindDailyData.
 */
package app.activity.chart;

import com.hb.devices.bo.DailyActivityInfoBean;

import app.callback.ResultCallback;

public class DailyActivityResultHandler implements ResultCallback {
    public final ExerciseWeekFragment owner;

    public DailyActivityResultHandler(ExerciseWeekFragment owner) {
        this.owner = owner;
    }

    @Override // app.callback.ResultCallback
    public void onResult(Object result) {
        DailyActivityInfoBean bean = (DailyActivityInfoBean) result;
        if (bean != null) {
            ExerciseWeekFragment.bindDailyData(this.owner, bean);
        }
    }
}
