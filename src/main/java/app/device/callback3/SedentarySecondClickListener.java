/*
 * Opens the end time picker on the sedentary reminder settings screen by passing the activity to
 * its static setupEndPicker helper.
 */
package app.device.callback3;

import android.view.View;

import com.brirenia.elsadex.settings.devices.SedentaryReminderSettingsActivity;

public class SedentarySecondClickListener implements View.OnClickListener {

    public final SedentaryReminderSettingsActivity activity;

    public SedentarySecondClickListener(SedentaryReminderSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SedentaryReminderSettingsActivity.setupEndPicker(activity);
    }
}
