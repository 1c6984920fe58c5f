/*
 * Picker change listener that builds a message from the three option indexes and hands it, with
 * options3, to AppUtils.appendAndSetFlag; the activity argument is not kept.
 */
package app.account.listener;

import com.brirenia.elsadex.settings.account.activity.TargetActivity;

import app.picker.listener.OnOptionsChangeListener;
import app.util.AppUtils;

public class TargetOptionsDebugListener implements OnOptionsChangeListener {

    public TargetOptionsDebugListener(TargetActivity activity) {
    }

    @Override
    public void onOptionsChanged(int options1, int options2, int options3) {
        StringBuilder tx = new StringBuilder();
        // For example, indexes 1, 2 and 3 give "onOptionsSelectChanged
        // options1=1;options2=2;options3=" before the helper call.
        tx.append("onOptionsSelectChanged options1=")
                .append(options1)
                .append(";options2=")
                .append(options2)
                .append(";options3=");
        AppUtils.appendAndSetFlag(tx, options3, false);
    }
}
