/*
 * Shows one switch row that turns spoken prompts on or off, backed by the TTS config held in
 * MachineCache. onCreate reads the cached config once and sets the switch from its isOpen flag.
 * Each toggle writes the flag into that same config object and saves it, so the screen and the
 * cache stay in step without a reload.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.hb.devices.bo.set.TtsConfigBean;
import com.hb.devices.machine.cache.MachineCache;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import app.devices.databinding.ListItemBinding;

public class SpeechSettingActivity extends BaseActivity {
    public ListItemBinding speechBinding;
    public TtsConfigBean ttsConfig;

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_background_process;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.speech));

        // The cast depends on useDataBinding returning true and on the inflated binding being a
        // ListItemBinding; any other binding type fails here at runtime.
        speechBinding = (ListItemBinding) binding;
        speechBinding.summaryText.setVisibility(View.GONE);
        // The row's parent must be a LinearLayout for this cast. The existing params are edited
        // and then reassigned so the zero top margin takes effect.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) speechBinding.itemView.getLayoutParams();
        params.topMargin = 0;
        speechBinding.itemView.setLayoutParams(params);
        speechBinding.itemView.setItemName(getString(R.string.speech));
        ttsConfig = MachineCache.getTtsConfig();
        speechBinding.itemView.setSwitchStatus(ttsConfig.isOpen);
        speechBinding.itemView.setSwitchListener(new ListItemView.SwitchListener() {
            @Override
            public void onSwitchChanged(boolean isChecked) {
                // Changes the config object read in onCreate and then persists it, so the next
                // read from MachineCache sees the new flag.
                ttsConfig.isOpen = isChecked;
                MachineCache.saveTtsConfig(ttsConfig);
            }
        });
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }
}
