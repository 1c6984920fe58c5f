/*
 * Receives a daily activity result, casts it to the step bean and passes it to
 * StepsWeekFragment.applyStepData; a null result is ignored.
 */
package app.activity.chart;

import com.hb.devices.bo.DailyActivityInfoBean;

import app.callback.ResultCallback;

public class DailyActivityResultCallback implements ResultCallback {

    public final StepsWeekFragment fragment;

    public DailyActivityResultCallback(StepsWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object data) {
        DailyActivityInfoBean infoBean = (DailyActivityInfoBean) data;
        if (infoBean != null) {
            StepsWeekFragment.applyStepData(fragment, infoBean);
        }
    }
}
