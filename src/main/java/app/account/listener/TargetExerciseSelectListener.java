/*
 * Applies an exercise target picked on a picker: index options1 maps to (options1 + 1) * 10, so
 * index 0 gives 10 and index 3 gives 40.
 */
package app.account.listener;

import android.view.View;

import com.brirenia.common.net.request.AccountTargetBean;
import com.brirenia.elsadex.settings.account.activity.TargetActivity;

import app.log.Logger;
import app.picker.listener.OnOptionsSelectListener;

public class TargetExerciseSelectListener implements OnOptionsSelectListener {
    public final TargetActivity activity;

    public TargetExerciseSelectListener(TargetActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        Logger.logInfo("onOptionsSelect options1:" + options1, false);
        int exercise = (options1 + 1) * 10;
        AccountTargetBean accountTarget = activity.accountTarget;
        // Only a changed value is written and sets paused; refreshItemDescs runs in every case.
        if (accountTarget.exercise != exercise) {
            accountTarget.exercise = exercise;
            activity.paused = true;
        }
        TargetActivity.refreshItemDescs(activity);
    }
}
