/*
 * Applies the date and week switch on the custom dial screen. The toggle is marked as a user
 * change, mirrored on the switch view, stored in the dial when one exists, and pushed to the face
 * preview when a controller is set.
 */
package app.device.callback3;

import com.brirenia.elsadex.settings.customview.ListItemView;
import com.brirenia.elsadex.settings.devices.DeviceCustomDialActivity;

public class DateWeekSwitchListener implements ListItemView.SwitchListener {

    public final DeviceCustomDialActivity activity;

    public DateWeekSwitchListener(DeviceCustomDialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(boolean on) {
        activity.userChanged = true;
        activity.viewBinding.dateWeekSwitch.setSwitchStatus(on);
        if (activity.clockDial != null) {
            activity.clockDial.isDateWeekOpen = on;
        }

        if (activity.clockFaceController != null) {
            activity.clockFaceController.setClockDial(activity.clockDial);
        }
    }
}
