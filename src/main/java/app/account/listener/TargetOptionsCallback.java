package app.account.listener;

import android.view.View;

import app.log.Logger;
import app.picker.listener.OnOptionsSelectListener;

import com.brirenia.elsadex.settings.account.activity.TargetActivity;

/**
 * 步数目标选择器回调
 */
public class TargetOptionsCallback implements OnOptionsSelectListener {
    public final TargetActivity activity;

    public TargetOptionsCallback(TargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        Logger.logInfo("onOptionsSelect options1:" + options1, false);
        // Picker index maps to 1000-step units: index 0 gives 1000, index 9 gives 10000.
        int selectedSteps = (options1 * 1000) + 1000;
        // paused is set only on a real change; descriptions refresh either way.
        if (activity.accountTarget.stepCount != selectedSteps) {
            activity.accountTarget.stepCount = selectedSteps;
            activity.paused = true;
        }

        TargetActivity.refreshItemDescs(activity);
    }
}
