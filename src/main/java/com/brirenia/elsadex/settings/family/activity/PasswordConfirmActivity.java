/*
 * Asks the user to re-enter their password and reports success to the caller with result code 1.
 * The check is local, through AppConfig.checkPassword on the trimmed input. A mismatch shows a
 * toast and keeps the screen open for another try.
 */
package com.brirenia.elsadex.settings.family.activity;

import android.os.Bundle;
import android.view.View;

import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.databinding.ActivityPasswordConfirmBinding;

import base.app.data.AppConfig;
import app.bluetooth.prompt.ToastUtils;

public class PasswordConfirmActivity extends BaseActivity {

    private ActivityPasswordConfirmBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_confirm;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.family_26));
        binding = (ActivityPasswordConfirmBinding) super.binding;
    }

    public void onClick(View view) {
        // Only btn_next is handled. The input is trimmed before comparison, so leading or trailing
        // spaces are ignored.
        if (view.getId() == R.id.btn_next) {
            String password = binding.passwordInput.getText().toString();
            boolean b = AppConfig.getInstance().checkPassword(password.trim());
            if (b) {
                // Result 1 is set only on a match; leaving by back gives the caller the default
                // cancelled result.
                setResult(1);
                finish();
            } else {
                ToastUtils.show(this, getString(R.string.password_wrong));
            }
        }
    }
}
