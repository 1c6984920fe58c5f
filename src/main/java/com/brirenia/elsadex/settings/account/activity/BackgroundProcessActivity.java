/*
 * Settings screen for the run-in-background option. It shows an explanation built from two strings
 * and one switch item. The switch starts from ForegroundService.isRunInBackground, and each change
 * is written straight back through setRunInBackground, so the service's setting is the only stored
 * state.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.os.Bundle;

import com.brirenia.common.services.ForegroundService;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import app.devices.databinding.ListItemBinding;

public class BackgroundProcessActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_background_process;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    public ListItemBinding backgroundProcessBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.background_process));

        // The base class builds this binding only because useDataBinding returns true, so the cast
        // depends on that override.
        backgroundProcessBinding = (ListItemBinding) this.binding;
        backgroundProcessBinding.summaryText.setText(getString(R.string.notify_confirm_title) + "\n" + getString(R.string.power_notice));
        backgroundProcessBinding.itemView.setSwitchStatus(ForegroundService.isRunInBackground());
        // There is no confirm step or undo: every toggle updates the foreground-service setting at
        // once.
        backgroundProcessBinding.itemView.setSwitchListener(new ListItemView.SwitchListener() {
            @Override
            public void onSwitchChanged(boolean checked) {
                ForegroundService.setRunInBackground(checked);
            }
        });
    }

    @Override
    public String getPageName() {
        return null;
    }
}
