/*
 * Click handler that resets the end time picker to the hour pair saved in endSelection, which must
 * hold at least two entries for the get calls.
 */
package app.device.callback3;

import android.view.View;

import com.brirenia.elsadex.settings.devices.SedentaryReminderSettingsActivity;

public class SedentaryStartTimeConfirmListener implements View.OnClickListener {
    public final SedentaryReminderSettingsActivity sedentaryReminderActivity;

    public SedentaryStartTimeConfirmListener(SedentaryReminderSettingsActivity activity) { this.sedentaryReminderActivity = activity; }

    @Override
    public void onClick(View view) {
        this.sedentaryReminderActivity.endPickerBuilder.setSelection(this.sedentaryReminderActivity.endSelection.get(0), this.sedentaryReminderActivity.endSelection.get(1));
    }
}
