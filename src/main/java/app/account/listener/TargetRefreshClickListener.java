/*
 * Click handler that resets the activity's physicalPicker to option index 2; the activity is kept
 * only to reach that picker.
 */
package app.account.listener;

import android.view.View;

import com.brirenia.elsadex.settings.account.activity.TargetActivity;

public class TargetRefreshClickListener implements View.OnClickListener {


    public final TargetActivity activity;

    public TargetRefreshClickListener(TargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.physicalPicker.setSelectOptions(2);
    }
}
