/*
 * Click handler that moves the activity's standPicker to option index 6; no target value or flag
 * changes here.
 */
package app.account.listener;

import android.view.View;

import com.brirenia.elsadex.settings.account.activity.TargetActivity;

public class TargetStandingClickListener implements View.OnClickListener {


    public final TargetActivity activity;

    public TargetStandingClickListener(TargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.standPicker.setSelectOptions(6);
    }
}
