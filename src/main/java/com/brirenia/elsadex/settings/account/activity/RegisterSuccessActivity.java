/*
 * Shows the result screen after registration, profile completion, account deactivation or offline
 * setup. Title, notice and button text come from the is_register, is_logoff and is_offline extras
 * and the cached account's status. The button either returns to LogoActivity after deactivation,
 * or starts auto-login and a Bluetooth then location check through BluetoothPrompt. pairCallback
 * ends that chain, and onActivityResult resumes it after the system dialogs. The activity adds
 * itself to ActivityStack on create and removes itself on destroy, which lets pairCallback close
 * every other tracked screen.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountStatus;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.ElsadexInfo;
import com.brirenia.elsadex.settings.LogoActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.bind.ChooseDeviceActivity;

import app.clockdial.cloud.DeviceHelper;
import app.account.AccountManager;
import app.account.cache.AccountCache;
import app.log.Analytics;
import app.log.Logger;
import app.bluetooth.prompt.BluetoothPrompt;
import com.brirenia.elsadex.settings.databinding.ActivityRegisterSuccessBinding;
import app.control.stack.ActivityStack;

public class RegisterSuccessActivity extends BaseActivity {

    public ActivityRegisterSuccessBinding viewBinding;
    public boolean isRegister = true;
    public boolean isLogoff = false;
    public boolean isOffline = false;
    public BluetoothPrompt.ResultCallback pairCallback;

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_success;
    }

    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);
        ActivityStack.getInstance().activities.add(this);
        pairCallback = new BluetoothPrompt.ResultCallback() {

            @Override
            public void onGranted() {
                // Offline setups set ElsadexInfo.pendingInit before device selection opens.
                if (isOffline) {
                    ElsadexInfo.pendingInit = true;
                }
                DeviceHelper.navigate(RegisterSuccessActivity.this, ChooseDeviceActivity.class);
                ActivityStack activityStack = ActivityStack.getInstance();
                RegisterSuccessActivity current = RegisterSuccessActivity.this;
                // Removing an entry shifts the later ones down, so i steps back after each
                // removal. With [A, this, B], A is removed at 0 leaving [this, B], i returns to 0
                // and this is skipped, then B is removed at 1. An exception stops the loop and
                // leaves the remaining entries open.
                int i = 0;
                try {
                    // close every other activity in the stack
                    for (; i < activityStack.activities.size(); i++) {
                        Activity activity = activityStack.activities.get(i);
                        if (activity != null && activity != current) {
                            activityStack.activities.remove(activity);
                            activity.finish();
                            i--;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDenied() {

            }
        };
        viewBinding = (ActivityRegisterSuccessBinding) binding;
        getTitleLayout().setVisibility(View.GONE);
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("is_register")) {
                isRegister = getIntent().getBooleanExtra("is_register", true);
            }
            if (getIntent().getExtras().containsKey("is_logoff")) {
                isLogoff = getIntent().getBooleanExtra("is_logoff", false);
            }
            if (getIntent().getExtras().containsKey("is_offline")) {
                isOffline = getIntent().getBooleanExtra("is_offline", false);
            }
        }

        AccountBean accountBean = AccountCache.accountInfo;
        // Offline takes precedence over logoff, and logoff over the normal case.
        if (isOffline) {
            viewBinding.txtSuccess.setText(getString(R.string.userinfo_improve_success));
            viewBinding.txtSuccessNotice.setText("");
            viewBinding.btnLogin.setText(getString(R.string.goto_bind_device));
        } else if(isLogoff){
            viewBinding.txtSuccess.setText(getString(R.string.logoff_submit_title));
            viewBinding.txtSuccessNotice.setText(getString(R.string.logoff_email_notice));
            viewBinding.btnLogin.setText(getString(R.string.submit));
        } else {
            viewBinding.btnLogin.setText(getString(R.string.goto_pair));
            if (isRegister) {
                viewBinding.txtSuccess.setText(getString(R.string.register_success));
            } else {
                viewBinding.txtSuccess.setText(getString(R.string.userinfo_improve_success));
            }
            viewBinding.txtSuccessNotice.setText(getString(R.string.userinfo_improve_success_notice));
            // A fresh registration whose cached account is not active gets the registration notice
            // instead.
            if (accountBean != null && isRegister && !AccountStatus.isActive(accountBean.status)) {
                viewBinding.txtSuccessNotice.setText(getString(R.string.register_success_notice));
            }
        }

        // When an existing account that is still inactive is completed, an activation email is
        // sent each time this screen is created.
        if (accountBean != null && !isRegister &&  !AccountStatus.isActive(accountBean.status)) {
            AccountManager.getInstance().sendActivationEmail(accountBean, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 returns from the Bluetooth prompt: the flow goes on to the location check only if
        // Bluetooth is now on, and otherwise error 8002 is logged. Code 2 goes on to the location
        // check whatever the result.
        if (requestCode == 1) {
            if (BluetoothPrompt.isBluetoothEnabled()) {
                Logger.logInfo("用户选择：打开蓝牙", false);
                BluetoothPrompt.ensureLocationEnabled(RegisterSuccessActivity.this, pairCallback);
            } else {
                Logger.logInfo("用户选择：拒绝打开蓝牙", false);
                Analytics.logErrorCode(8002);
            }
        }
        if (requestCode == 2) {
            BluetoothPrompt.ensureLocationEnabled(RegisterSuccessActivity.this, pairCallback);
        }
    }

    @Override
    public void onDestroy() {
        pairCallback = null;
        // Balances the ActivityStack add made in onCreate.
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back finishes every tracked activity and ends the process instead of returning to an
        // earlier screen.
        ActivityStack.getInstance().finishAll();
        finish();
        System.exit(0);
    }

    public void pair(View view) {
        if (isLogoff){
            DeviceHelper.navigate(this, LogoActivity.class,true,null);
            finish();
        } else {
            // Auto-login starts before the permission chain; pairCallback continues only when
            // BluetoothPrompt calls onGranted.
            AccountManager.getInstance().autoLogin(false);
            BluetoothPrompt.ensureBluetoothEnabled(this, pairCallback);
        }
    }
}
