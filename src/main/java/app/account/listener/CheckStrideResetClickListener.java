/*
 * Click handler that moves the activity's walkPicker selection to the index in walkIndex, which
 * the run-stride select listener stores.
 */
package app.account.listener;

import android.view.View;

import com.brirenia.elsadex.settings.account.activity.CheckStrideActivity;

public class CheckStrideResetClickListener implements View.OnClickListener {
    public final CheckStrideActivity activity;

    public CheckStrideResetClickListener(CheckStrideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.walkPicker.setSelectOptions(activity.walkIndex);
    }
}
