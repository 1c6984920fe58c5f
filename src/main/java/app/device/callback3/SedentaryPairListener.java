/*
 * Pair listener for the sedentary reminder screen that ignores the result and message it receives
 * and keeps no reference to the activity.
 */
package app.device.callback3;

import com.brirenia.elsadex.settings.devices.SedentaryReminderSettingsActivity;

import app.callback.PairListener;

public class SedentaryPairListener implements PairListener {

    public SedentaryPairListener(SedentaryReminderSettingsActivity activity) {
    }

    @Override
    public void accept(int result, String message) {
    }
}
