/*
 * Takes the account password before deleting the account: the submit button stays disabled until
 * the field holds non-blank text, and submit checks the password locally through AccountManager
 * before sending the logoff request. While the request runs, the button shows a 20 dp loading
 * animation and a waiting label, and touch is locked. Both outcomes restore the button and unlock
 * touch. On success the user is logged out of device settings, the app is flagged for pending
 * initialisation, the register success page opens with an is_logoff flag, this screen finishes and
 * a new uuid is generated.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.control.customview.HbButton;
import com.brirenia.elsadex.ElsadexInfo;
import com.brirenia.elsadex.settings.R;

import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.account.AccountDeleteCallback;
import app.account.AccountManager;
import app.account.callback.AccountCallback;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ToastUtils;

/**
 * 提交注销账号
 */
public class LogoffPasswordActivity extends AccountBaseActivity {
    /**
     * Bound in onCreate; both the text watcher and submit read it.
     */
    public EditText passwordInput;
    public HbButton submitButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logoff_password;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        passwordInput = findViewById(R.id.edt_password);
        submitButton = findViewById(R.id.btn_submit);
        setTitle(R.string.pwd_input);
        // Starts disabled because the field is empty when the screen opens; afterTextChanged
        // enables it once text appears.
        submitButton.setEnabled(false);
        // 输入监听
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so input of only spaces, such as "   ", leaves the button disabled.
                String address = passwordInput.getText().toString().trim();
                submitButton.setEnabled(!TextUtils.isEmpty(address));
            }
        });
    }

    @Override
    public boolean useDataBinding() {
        return false;
    }

    @Override
    public String getPageName() {
        return null;
    }

    /**
     * Click handler for the submit button. The text is read untrimmed here, so surrounding spaces
     * reach checkPassword as typed. An empty or failing value shows the password error toast, and
     * no request is sent.
     */
    public void submit(View view) {
        String address = passwordInput.getText().toString();
        if(TextUtils.isEmpty(address) || !AccountManager.getInstance().checkPassword(address)) {
            ToastUtils.show(LogoffPasswordActivity.this, getString(R.string.email_password_error));
            return;
        }

        Drawable loadingDrawable = getResources().getDrawable(R.drawable.anim_loading);
        loadingDrawable.setBounds(0, 0, CommonUtil.dpToPx(20.0F), CommonUtil.dpToPx(20.0F));
        submitButton.setCompoundDrawables(loadingDrawable, null, null, null);
        // Toggles the animation: a drawable that is already running is stopped, otherwise it is
        // started.
        if (loadingDrawable instanceof Animatable) {
            Animatable animatable = (Animatable) loadingDrawable;
            if (!animatable.isRunning()) {
                animatable.start();
            } else {
                animatable.stop();
            }
        }
        submitButton.setText(getString(R.string.waiting));
        // Touch stays locked until one of the callbacks below unlocks it, so the user cannot act
        // while the request is pending.
        setTouchLocked(true);
        AccountManager manager = AccountManager.getInstance();
        AccountBean account = this.account;
        AccountCallback callback = new AccountCallback() {

            @Override
            public void onSuccess(Object t) {
                setTouchLocked(false);
                submitButton.setText(getString(R.string.submit));
                submitButton.setEnabled(true);
                submitButton.setCompoundDrawables(null, null, null, null);
                // Logs the user out of device settings before leaving this screen.
                DeviceSettingsFacade.logoutUser();


                Bundle bundle = new Bundle();
                bundle.putBoolean("is_logoff", true);
                // Set on the shared static before navigating away, so the pending initialisation
                // flag is already in place when the next page opens.
                ElsadexInfo.pendingInit = true;
                // 跳转到注册成功页面


                DeviceHelper.startActivity(LogoffPasswordActivity.this, RegisterSuccessActivity.class, true, bundle);
                finish();
                // 记得重置uuid值
                AccountManager.getInstance().generateUuid();

            }

            @Override
            public void onError(int code, String message) {
                // Restores the button exactly as onSuccess does so the user can retry, then shows
                // the message from the reply.
                setTouchLocked(false);
                submitButton.setText(getString(R.string.submit));
                submitButton.setEnabled(true);
                submitButton.setCompoundDrawables(null, null, null, null);
                ToastUtils.show(LogoffPasswordActivity.this, message);
            }
        };
        // The request goes out only when both the account and the manager's HTTP client exist.
        // AccountDeleteCallback receives the manager and account along with the callback.
        if (account != null) {
            AccountHttp accountHttp = manager.accountHttp;
            if (accountHttp != null) {
                accountHttp.logoff(new AccountDeleteCallback(manager, account, callback));
            }
        }
    }
}
