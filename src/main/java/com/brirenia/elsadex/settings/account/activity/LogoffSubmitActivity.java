/*
 * Deletes the current account as soon as the screen is created, showing only a progress view with
 * its hint text hidden. It reads the account from AccountUtil; when there is no account, it logs
 * the fact and finishes at once. On success the user is logged out of device settings, the logo
 * page opens, this screen finishes and a new uuid is generated. On error the message is shown as a
 * toast and the screen finishes. Back presses are ignored throughout.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.control.customview.RoundProgressView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.LogoActivity;
import com.brirenia.elsadex.settings.R;

import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.account.AccountDeleteCallback;
import app.account.AccountManager;
import app.account.callback.AccountCallback;
import app.account2.AccountUtil;
import app.log.Logger;
import app.bluetooth.prompt.ToastUtils;

/**
 * 提交注销账号
 */
@Deprecated
public class LogoffSubmitActivity extends BaseActivity {

    public RoundProgressView progressView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logoff_submit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressView = findViewById(R.id.img_icon);
        TextView hintText = progressView.hintText;
        // The progress view's hint text may be absent, hence the null check before hiding it.
        if (hintText != null) {
            hintText.setVisibility(View.GONE);
        }
        AccountBean account = AccountUtil.currentAccount;
        if(account == null) {
            Logger.logInfo("account is null", false);
            finish();
            return;
        }
        AccountManager manager = AccountManager.getInstance();
        AccountCallback callback = new AccountCallback() {

            @Override
            public void onSuccess(Object t) {
                DeviceSettingsFacade.logoutUser();
                DeviceHelper.startActivity(LogoffSubmitActivity.this, LogoActivity.class, true, null);
                finish();
                // 记得重置uuid值
                AccountManager.getInstance().generateUuid();

            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.show(LogoffSubmitActivity.this, message);
                // Finishes on error as well as on success, so either reply closes the screen.
                finish();
            }
        };
        AccountHttp accountHttp = manager.accountHttp;
        if (accountHttp != null) {
            accountHttp.logoff(new AccountDeleteCallback(manager, account, callback));
        }
    }

    @Override
    public String getPageName() {
        return null;
    }

    /**
     * Left empty so back does nothing while the logoff request is pending.
     */
    @Override
    public void onBackPressed() {

    }
}
