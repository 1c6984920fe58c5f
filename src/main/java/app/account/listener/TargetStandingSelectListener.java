/*
 * Applies a standing target picked on a picker: the value is options1 + 6, with the * 1 leaving it
 * unchanged, so index 0 gives 6 and index 4 gives 10.
 */
package app.account.listener;

import android.view.View;

import com.brirenia.common.net.request.AccountTargetBean;
import com.brirenia.elsadex.settings.account.activity.TargetActivity;

import app.log.Logger;
import app.picker.listener.OnOptionsSelectListener;

public class TargetStandingSelectListener implements OnOptionsSelectListener {
    public final TargetActivity activity;

    public TargetStandingSelectListener(TargetActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        Logger.logInfo("onOptionsSelect options1:" + options1, false);
        int standing = (options1 + 6) * 1;
        AccountTargetBean accountTarget = activity.accountTarget;
        // Only a changed value is written and sets paused; refreshItemDescs runs either way.
        if (accountTarget.standing != standing) {
            accountTarget.standing = standing;
            activity.paused = true;
        }
        TargetActivity.refreshItemDescs(activity);
    }
}
