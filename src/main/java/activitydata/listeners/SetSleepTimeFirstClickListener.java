/*
 * Shows the activity's start-time picker when the first time control is clicked. The picker must
 * already be created, since it is used without a null check.
 */
package activitydata.listeners;

import android.view.View;

import com.brirenia.elsadex.activitydata.activity.SetSleepTimeActivity;

public class SetSleepTimeFirstClickListener implements View.OnClickListener {
    public final SetSleepTimeActivity activity;
    public SetSleepTimeFirstClickListener(SetSleepTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startPicker.show();
    }
}
