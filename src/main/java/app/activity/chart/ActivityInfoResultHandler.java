/*
 * Adapts a ResultCallback for DynamicConsumptionDayFragment: it casts the result to
 * DailyActivityInfoBean and, when the result is non-null, passes it with the owning fragment to
 * showDailyInfo.
 */
package app.activity.chart;

import app.callback.ResultCallback;

import com.hb.devices.bo.DailyActivityInfoBean;

public class ActivityInfoResultHandler implements ResultCallback {
    public final DynamicConsumptionDayFragment owner;

    public ActivityInfoResultHandler(DynamicConsumptionDayFragment owner) 
	{
        this.owner = owner;
    }

    @Override
    public void onResult(Object obj) {
        DailyActivityInfoBean dailyActivityInfoBean = (DailyActivityInfoBean) obj;
        if (dailyActivityInfoBean != null) {
            DynamicConsumptionDayFragment.showDailyInfo(this.owner, dailyActivityInfoBean);
        }
    }
}
