/*
 * Implements the pair callback with an accept method that takes no action on the returned code or
 * info.
 */
package activitydata.listeners;

import app.callback.PairListener;
import com.brirenia.elsadex.activitydata.activity.SetSleepTimeActivity;

public class SetSleepTimeCallback implements PairListener {
    public SetSleepTimeCallback(SetSleepTimeActivity activity) {
    }

    @Override
    public void accept(int ret, String info) {
    }
}
