/*
 * Reacts to the sedentary reminder switch by storing the new state on the activity and its
 * longSitBean. It greys or brightens the start and end time labels and resets both time pickers to
 * the saved selections. It then sends the updated reminder settings to the device.
 */
package app.device.callback3;

import android.widget.CompoundButton;

import app.clockdial.cloud.DeviceSettingsFacade;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.SedentaryReminderSettingsActivity;

public class SedentaryOnOffListener implements CompoundButton.OnCheckedChangeListener {
    public final SedentaryReminderSettingsActivity activity;

    public SedentaryOnOffListener(SedentaryReminderSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onOff = isChecked;
        // The two branches differ only in label colour, and both reapply the saved start and end
        // selections. Each selection list must therefore hold at least two entries.
        if (isChecked) {
            activity.sedentaryReminderBinding.beginValue.setTextColor(activity.getResources().getColor(R.color.color_e4e4e4));
            activity.sedentaryReminderBinding.endValue.setTextColor(activity.getResources().getColor(R.color.color_e4e4e4));
            activity.startPickerBuilder.setSelectOptions(activity.startSelection.get(0), activity.startSelection.get(1));
            activity.endPickerBuilder.setSelectOptions(activity.endSelection.get(0), activity.endSelection.get(1));
        } else {
            activity.sedentaryReminderBinding.beginValue.setTextColor(activity.getResources().getColor(R.color.color_8a8a8a));
            activity.sedentaryReminderBinding.endValue.setTextColor(activity.getResources().getColor(R.color.color_8a8a8a));
            activity.startPickerBuilder.setSelectOptions(activity.startSelection.get(0), activity.startSelection.get(1));
            activity.endPickerBuilder.setSelectOptions(activity.endSelection.get(0), activity.endSelection.get(1));
        }
        activity.longSitBean.onOff = isChecked;
        // The bean is sent with the activity's timeChangeCallback, the same callback the
        // start-time picker uses.
        DeviceSettingsFacade.setLongSitNotice(activity.longSitBean, activity.timeChangeCallback);
    }
}
