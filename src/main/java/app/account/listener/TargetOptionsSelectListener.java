/*
 * Logs the three selected option indices of the target picker whenever the selection changes; it
 * has no other effect and keeps no reference to the activity.
 */
package app.account.listener;

import app.picker.listener.OnOptionsChangeListener;
import app.util.AppUtils;
import com.brirenia.elsadex.settings.account.activity.TargetActivity;

public class TargetOptionsSelectListener implements OnOptionsChangeListener {

    public TargetOptionsSelectListener(final TargetActivity targetActivity) {
    }

    @Override
    public void onOptionsChanged(final int options1, final int options2, final int options3) {
        AppUtils.logWithInt(
                AppUtils.buildOptionsText("onOptionsSelectChanged options1=", options1, ";options2=", options2, ";options3="),
                options3, false);
    }
}
