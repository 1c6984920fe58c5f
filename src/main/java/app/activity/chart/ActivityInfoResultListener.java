/*
 * Adapts a ResultCallback for ExerciseMonthFragment: it casts the result to DailyActivityInfoBean
 * and, when the result is non-null, hands it with the owning fragment to bindMonthData.
 */
package app.activity.chart;

import app.callback.ResultCallback;

import com.hb.devices.bo.DailyActivityInfoBean;

public class ActivityInfoResultListener implements ResultCallback {
    public final ExerciseMonthFragment owner;

    public ActivityInfoResultListener(ExerciseMonthFragment owner) 
	{
        this.owner = owner;
    }

    @Override
    public void onResult(Object obj) {
        DailyActivityInfoBean dailyActivityInfoBean = (DailyActivityInfoBean) obj;
        if (dailyActivityInfoBean != null) {
            ExerciseMonthFragment.bindMonthData(this.owner, dailyActivityInfoBean);
        }
    }
}
