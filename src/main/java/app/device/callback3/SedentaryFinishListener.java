/*
 * Closes the sedentary reminder settings screen with RESULT_OK, so the caller receives a success
 * result with no data Intent.
 */
package app.device.callback3;

import android.app.Activity;
import android.view.View;

import com.brirenia.elsadex.settings.devices.SedentaryReminderSettingsActivity;

public class SedentaryFinishListener implements View.OnClickListener {

    public final SedentaryReminderSettingsActivity activity;

    public SedentaryFinishListener(SedentaryReminderSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
