/*
 * Stores a non-null week of sleep data on its RegularSleepWeekFragment, then has that fragment
 * update its week view. Null results are dropped.
 */
package app.activity.chart;

import com.hb.devices.bo.SleepInfoDaysBean;

import app.callback.ResultCallback;

public class SleepDataCallback implements ResultCallback<SleepInfoDaysBean> {
    public final RegularSleepWeekFragment fragment;

    public SleepDataCallback(RegularSleepWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(SleepInfoDaysBean data) {
        if (data != null) {
            fragment.sleepInfo = data;
            fragment.updateWeekData(data);
        }
    }
}
