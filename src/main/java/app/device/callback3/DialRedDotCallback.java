/*
 * Receives a Boolean through a result callback and shows or hides the red dot on the
 * NewDialActivity mine tab. The update is skipped while that tab is null.
 */
package app.device.callback3;

import app.callback.ResultCallback;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

public class DialRedDotCallback implements ResultCallback {
    public final NewDialActivity activity;

    public DialRedDotCallback(NewDialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        Boolean show = (Boolean) result;
        if (activity.mineTab != null) {
            activity.mineTab.setRedDotVisible(show);
        }
    }
}
