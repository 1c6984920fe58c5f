/*
 * Result callback for RegularSleepMonthFragment. It stores a non-null sleep-days result as the
 * fragment's pendingInfo, then displays it; a null result is dropped and leaves the earlier
 * pendingInfo in place.
 */
package app.activity.chart;

import com.hb.devices.bo.SleepInfoDaysBean;

import app.callback.ResultCallback;

public class SleepDaysCallback implements ResultCallback<SleepInfoDaysBean> {

    public final RegularSleepMonthFragment owner;

    public SleepDaysCallback(RegularSleepMonthFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(SleepInfoDaysBean sleepInfoDaysBean) {
        if (sleepInfoDaysBean != null) {
            owner.pendingInfo = sleepInfoDaysBean;
            owner.showSleepInfo(sleepInfoDaysBean);
        }
    }
}
