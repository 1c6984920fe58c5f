/*
 * Popup lifecycle callbacks for the weight record screen whose enabled-change, show and dismiss
 * hooks all take no action.
 */
package activitydata.listeners;

import app.control.popup.BaseExpandListener;
import com.brirenia.elsadex.activitydata.activity.WeightRecordNewActivity;

public class WeightRecordNewNoOpCallbacks extends BaseExpandListener {
    public WeightRecordNewNoOpCallbacks(WeightRecordNewActivity activity) {
    }

    @Override
    public void onEnabledChanged(boolean c) {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }
}
