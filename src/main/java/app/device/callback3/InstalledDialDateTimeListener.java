/*
 * Handles the date-time switch on an installed dial. It sets the switch view, copies the new state
 * into the selected item's isDateTimeOpen, and refreshes the clock faces so they use the new
 * value.
 */
package app.device.callback3;

import com.brirenia.elsadex.settings.customview.ListItemView;
import com.brirenia.elsadex.settings.devices.InstalledDialDetailActivity;

public class InstalledDialDateTimeListener implements ListItemView.SwitchListener {
    public final InstalledDialDetailActivity activity;

    public InstalledDialDateTimeListener(InstalledDialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(boolean checked) {
        activity.dialDetailBinding.switchDateTime.setSwitchStatus(checked);
        activity.presenter.getSelectedItem().isDateTimeOpen = checked;
        InstalledDialDetailActivity.refreshClockFaces(activity);
    }
}
