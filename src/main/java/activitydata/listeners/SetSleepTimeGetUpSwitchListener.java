/*
 * When the get-up alarm switch changes, copies the new state onto the activity and its sleep
 * section. It then sends the whole section to the device settings with the time range helper.
 */
package activitydata.listeners;

import android.widget.CompoundButton;

import app.clockdial.cloud.DeviceSettingsFacade;
import com.brirenia.elsadex.activitydata.activity.SetSleepTimeActivity;

public class SetSleepTimeGetUpSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SetSleepTimeActivity activity;
    public SetSleepTimeGetUpSwitchListener(SetSleepTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.getUpAlarmOn = isChecked;
        activity.sleepSection.getUpAlarmStatus = isChecked;
        // The section is sent whole, so the sleep alarm state set by the other switch is sent with
        // it.
        DeviceSettingsFacade.setSleepMonitor(activity.sleepSection, activity.timeRangeHelper);
    }
}
