/*
 * Reacts to the connect switch on the installed dial detail screen. It echoes the new state onto
 * the switch view, stores it on the presenter's selected item, then refreshes the activity's clock
 * faces.
 */
package app.device.callback3;

import com.brirenia.elsadex.settings.customview.ListItemView;
import com.brirenia.elsadex.settings.devices.InstalledDialDetailActivity;

public class DialConnectListener implements ListItemView.SwitchListener {
    public final InstalledDialDetailActivity activity;

    public DialConnectListener(InstalledDialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(boolean isConnectOpen) {
        activity.dialDetailBinding.connectItem.setSwitchStatus(isConnectOpen);
        activity.presenter.getSelectedItem().isConnectOpen = isConnectOpen;
        InstalledDialDetailActivity.refreshClockFaces(activity);
    }
}
