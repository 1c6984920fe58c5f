/*
 * Shows the account that is about to be deleted and leads to the password confirmation step. The
 * base class supplies the account and, because useDataBinding returns true, a binding that
 * onCreate casts to AccountBinding. logoff then opens LogoffPasswordActivity.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.os.Bundle;
import android.view.View;

import com.brirenia.elsadex.settings.R;

import app.devices.databinding.AccountBinding;
import app.clockdial.cloud.DeviceHelper;

public class LogoffActivity extends AccountBaseActivity {
    public AccountBinding accountBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logoff;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.logoff));
        // The cast relies on the base class having inflated R.layout.activity_logoff with data
        // binding enabled.
        accountBinding = (AccountBinding) binding;
        accountBinding.setAccount(account);
        // Uses the current theme's drawable for the card background of the account item.
        accountBinding.accountItem.setBackground(getResources().getDrawable(R.drawable.health_card_shape, null));
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    public void logoff(View view) {
        String email = account.email;
        DeviceHelper.navigate(this, LogoffPasswordActivity.class);
    }
}
