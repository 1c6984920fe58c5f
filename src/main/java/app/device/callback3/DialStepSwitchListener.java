/*
 * Step switch handler of the installed dial screen: it mirrors the state on the switch, writes it
 * to the presenter's selected item rather than to the activity's dial field, then refreshes the
 * clock faces.
 */
package app.device.callback3;

import com.brirenia.elsadex.settings.customview.ListItemView;
import com.brirenia.elsadex.settings.devices.InstalledDialDetailActivity;

public class DialStepSwitchListener implements ListItemView.SwitchListener {
    public final InstalledDialDetailActivity dialDetailActivity;

    public DialStepSwitchListener(InstalledDialDetailActivity activity) { this.dialDetailActivity = activity; }

    @Override
    public void onSwitchChanged(boolean enabled) {
        this.dialDetailActivity.dialDetailBinding.switchStep.setSwitchStatus(enabled);
        this.dialDetailActivity.presenter.getSelectedItem().isStepOpen = enabled;
        InstalledDialDetailActivity.refreshClockFaces(this.dialDetailActivity);
    }
}
