/*
 * Shows the account-security menu titled user_safe. clickItem maps each row's view id to the
 * password change, account deactivation or email change screen, and any other id does nothing.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.os.Bundle;
import android.view.View;

import com.brirenia.elsadex.settings.R;

import app.clockdial.cloud.DeviceHelper;

public class SafeActivity extends AccountBaseActivity {

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.user_safe));
    }

    @Override
    public void onPause() {
        // Adds nothing beyond the base class's onPause.
        super.onPause();
    }

    public void clickItem(View v) {
        if (v.getId() == R.id.user_modify_pwd) {
            DeviceHelper.navigate(this, ModifyPasswordActivity.class);
        } else if (v.getId() == R.id.user_logoff) {
            DeviceHelper.navigate(this, LogoffActivity.class);
        } else if (v.getId() == R.id.user_modify_mail) {
            DeviceHelper.navigate(this, ModifyMailVerifyActivity.class);
        }
    }

}
