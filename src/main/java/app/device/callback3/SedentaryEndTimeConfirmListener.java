/*
 * Click handler that resets the start time picker to the hour pair saved in startSelection, which
 * must hold at least two entries or the get calls fail.
 */
package app.device.callback3;

import android.view.View;

import com.brirenia.elsadex.settings.devices.SedentaryReminderSettingsActivity;

public class SedentaryEndTimeConfirmListener implements View.OnClickListener {
    public final SedentaryReminderSettingsActivity sedentaryReminderActivity;

    public SedentaryEndTimeConfirmListener(SedentaryReminderSettingsActivity activity) { this.sedentaryReminderActivity = activity; }

    @Override
    public void onClick(View view) {
        this.sedentaryReminderActivity.startPickerBuilder.setSelection(this.sedentaryReminderActivity.startSelection.get(0), this.sedentaryReminderActivity.startSelection.get(1));
    }
}
