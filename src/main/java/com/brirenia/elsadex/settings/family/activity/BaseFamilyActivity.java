/*
 * Base for the family screens. Each instance finishes when an ExitEvent is posted, and on every
 * resume it requests a fresh login once more than a day has passed since the last one.
 */
package com.brirenia.elsadex.settings.family.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brirenia.control.ui.BaseActivity;

import base.app.data.AppConfig;
import app.log.Logger;
import core.common.module.settings.family.event.ExitEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFamilyActivity extends BaseActivity {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exit(ExitEvent event) {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration lasts from create to destroy, so an ExitEvent also closes paused family
        // screens.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        long lastLoginTime = AppConfig.getInstance().getLastLoginTime();
        long now = System.currentTimeMillis();
        // 24 * 60 * 60 * 1000 = 86,400,000 ms. Using abs also triggers a refresh when the stored
        // time lies more than a day in the future.
        if (Math.abs(now - lastLoginTime) > 24 * 60 * 60 * 1000) {
            Logger.info("登录超过一天，重新登录一下，lastLoginTime:" + lastLoginTime);
            AppConfig.getInstance().refreshLogin(false);
        }
    }
}
