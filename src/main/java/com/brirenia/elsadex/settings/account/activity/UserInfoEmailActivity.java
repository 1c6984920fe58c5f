/*
 * Shows the signed-in user's email, bound from the base class's account and from the user info
 * held by AppConfig. A title-bar action opens ModifyMailVerifyActivity to change it.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.os.Bundle;
import android.view.View;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.databinding.ActivityUserMailBinding;

import lib.app.common.util.HelpDialogHelper;
import base.app.data.AppConfig;

public class UserInfoEmailActivity extends AccountBaseActivity {

    private ActivityUserMailBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_mail;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.user_email));

        // Cast unconditionally; this relies on useDataBinding returning true so the base class has
        // created the binding.
        binding = (ActivityUserMailBinding)super.binding;

        binding.setAccount(account);
        binding.txtEmailPassword.setText(AppConfig.getInstance().getUserInfo().email);
        // The right title text acts as the change button; its click handler is set on the title
        // layout just below.
        setTitleRightText(getString(R.string.change)); setTitleRightColor(R.color.color_32D74B);
        getTitleLayout().setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpDialogHelper.startActivity(UserInfoEmailActivity.this, ModifyMailVerifyActivity.class);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
