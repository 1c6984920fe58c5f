/*
 * Opens the start time picker on the sedentary reminder settings screen by passing the activity to
 * its static setupStartPicker helper.
 */
package app.device.callback3;

import android.view.View;

import com.brirenia.elsadex.settings.devices.SedentaryReminderSettingsActivity;

public class SedentaryFirstClickListener implements View.OnClickListener {

    public final SedentaryReminderSettingsActivity activity;

    public SedentaryFirstClickListener(SedentaryReminderSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SedentaryReminderSettingsActivity.setupStartPicker(activity);
    }
}
