/*
 * Finishes the sleep time screen with a success result when the done control is clicked.
 */
package activitydata.listeners;

import android.app.Activity;
import android.view.View;

import com.brirenia.elsadex.activitydata.activity.SetSleepTimeActivity;

public class SetSleepTimeDoneClickListener implements View.OnClickListener {
    public final SetSleepTimeActivity activity;
    public SetSleepTimeDoneClickListener(SetSleepTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The result has to be set before finish() for the calling screen to receive RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
