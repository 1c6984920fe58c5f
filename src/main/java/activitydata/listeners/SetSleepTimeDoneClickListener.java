package activitydata.listeners;

import android.view.View;

import com.brirenia.elsadex.activitydata.activity.SetSleepTimeActivity;

public class SetSleepTimeDoneClickListener implements View.OnClickListener {
    public final SetSleepTimeActivity activity;
    public SetSleepTimeDoneClickListener(SetSleepTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // -1 is Activity.RESULT_OK, so the caller sees a successful result.
        activity.setResult(-1);
        activity.finish();
    }
}
