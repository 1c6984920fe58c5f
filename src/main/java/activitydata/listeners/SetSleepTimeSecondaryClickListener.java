/*
 * Shows the activity's end-time picker when the second time control is clicked. The picker must
 * already exist, since it is used without a null check.
 */
package activitydata.listeners;

import android.view.View;

import com.brirenia.elsadex.activitydata.activity.SetSleepTimeActivity;

public class SetSleepTimeSecondaryClickListener implements View.OnClickListener {
    public final SetSleepTimeActivity activity;
    public SetSleepTimeSecondaryClickListener(SetSleepTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.endPicker.show();
    }
}
