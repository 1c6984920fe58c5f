/*
 * When the sleep alarm switch changes, copies the new state onto the activity and its sleep
 * section. It then sends the whole section to the device settings along with the time range
 * helper.
 */
package activitydata.listeners;

import android.widget.CompoundButton;

import app.clockdial.cloud.DeviceSettingsFacade;
import com.brirenia.elsadex.activitydata.activity.SetSleepTimeActivity;

public class SetSleepTimeAlarmSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SetSleepTimeActivity activity;
    public SetSleepTimeAlarmSwitchListener(SetSleepTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both fields are set before the call below because setSleepMonitor reads the section, and
        // without this it would send the old alarm state.
        activity.sleepAlarmOn = isChecked;
        activity.sleepSection.sleepAlarmStatus = isChecked;
        DeviceSettingsFacade.setSleepMonitor(activity.sleepSection, activity.timeRangeHelper);
    }
}
