/*
 * Passes each non-null activity result to ExerciseDayFragment.updateData. A null result is
 * dropped, and the screen keeps whatever it showed before.
 */
package app.activity.chart;

import com.hb.devices.bo.DailyActivityInfoBean;
import app.callback.ResultCallback;

public class ExerciseDayCallback implements ResultCallback<DailyActivityInfoBean> {
    public final ExerciseDayFragment fragment;

    public ExerciseDayCallback(ExerciseDayFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onResult(DailyActivityInfoBean callback) {
        if (callback != null) {
            ExerciseDayFragment.updateData(this.fragment, callback);
        }
    }
}
