/*
 * Click handler that moves the activity's walkPicker selection to the index stored in runIndex; it
 * changes no fields.
 */
package app.account.listener;

import android.view.View;

import com.brirenia.elsadex.settings.account.activity.CheckStrideActivity;

public class CheckStrideRefreshClickListener implements View.OnClickListener {
    public final CheckStrideActivity activity;

    public CheckStrideRefreshClickListener(CheckStrideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.walkPicker.setSelectOptions(activity.runIndex);
    }
}
