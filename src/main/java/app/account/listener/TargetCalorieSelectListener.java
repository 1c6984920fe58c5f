/*
 * Picker callback that maps the chosen index to a value from CommonUtil.tenStepList, stores it as
 * the account target's activity value, and refreshes the TargetActivity's item descriptions.
 */
package app.account.listener;

import android.view.View;

import com.brirenia.elsadex.settings.account.activity.TargetActivity;

import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.picker.listener.OnOptionsSelectListener;

public class TargetCalorieSelectListener implements OnOptionsSelectListener {

    public final TargetActivity activity;

    public TargetCalorieSelectListener(TargetActivity act){
        this.activity = act;
    }
    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        Logger.logInfo("onOptionsSelect options1:" + options1, false);
        // options1 is an index into tenStepList. Only a changed value sets paused, while the
        // descriptions are refreshed on every selection.
        int ao = CommonUtil.tenStepList().get(options1);
        if (activity.accountTarget.activity != ao) {
            activity.accountTarget.activity = ao;
            activity.paused = true;
        }
        TargetActivity.refreshItemDescs(activity);
    }
}
