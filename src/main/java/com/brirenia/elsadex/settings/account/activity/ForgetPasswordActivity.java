/*
 * Lets the user request a password-reset email. The address is taken from an "email" extra when
 * one is present and non-empty, otherwise from the cached account. forget checks a five-minute
 * per-address cooldown and the email format, then locks the button and touch input and shows a
 * loading animation while the account HTTP client sends the request. Each callback restores the
 * button. Success also records the send time and shows a confirmation popup whose confirm action
 * is ForgetPasswordFinishCallback.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.control.customview.xpopupview.impl.BottomConfirmPopupView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;

import app.account.callback.AccountCallback;
import app.account.AccountManager;
import app.account.StringResultCallbackAdapter;
import app.account.cache.AccountCache;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.bluetooth.prompt.ToastUtils;
import app.control.ui.popup.config.PopupBuilder;
import app.account.listener.ForgetPasswordFinishCallback;
import app.devices.databinding.ForgetPasswordBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * Forget Password Activity
 */
public class ForgetPasswordActivity extends BaseActivity {

    public ForgetPasswordBinding forgetPasswordBinding;
    public EditText emailInput;
    /**
     * Static, so cooldowns persist across activity instances for the life of the process. The key
     * is the trimmed address, and an entry is written only after a successful send.
     */
    public static Map<String, Long> emailSendTimes = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forgetPasswordBinding = (ForgetPasswordBinding) super.binding;
        AccountManager.getInstance();
        AccountBean account = AccountCache.accountInfo;
        String projectedEmail = getIntent().getExtras() != null && getIntent().getExtras().containsKey("email")
                ? getIntent().getExtras().getString("email")
                : "";
        // Falls back to the cached account email when the extra is missing or empty.
        String mail = TextUtils.isEmpty(projectedEmail) ? account.email : projectedEmail;
        forgetPasswordBinding.setAccount(mail);
        // forget reads the address from this field, so edits made after prefill are what get sent.
        emailInput = (EditText) findViewById(R.id.edt_email);
        setTitle(R.string.forget_password_title);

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
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    public void forget(View view){
        String email = emailInput.getText().toString().trim();
        Long lastSendTime = emailSendTimes.get(email);
        
        // Check if 5 minutes have passed since last send
        if (lastSendTime != null && System.currentTimeMillis() - lastSendTime < 5 * 60 * 1000)  {
            ToastUtils.show(this, getString(R.string.five_munites_no_retry_send_email));
            return;
        }
        
        // Validate email format
        if (!StringUtils.isValidEmail(email)) {
            ToastUtils.show(this, getString(R.string.email_error));
            return;
        }
        
        // Button and touch stay locked until a callback runs or no request can be sent. Both
        // onFailure and onSuccess undo this.
        forgetPasswordBinding.loginButton.setClickable(false);
        setTouchLocked(true);
        // The loading icon is sized to 20 dp and shown to the left of the button text.
        Drawable loadingDrawable = getResources().getDrawable(R.drawable.anim_loading);
        loadingDrawable.setBounds(0, 0, CommonUtil.dpToPx(20.0F), CommonUtil.dpToPx(20.0F));
        forgetPasswordBinding.loginButton.setCompoundDrawables(loadingDrawable, null, null, null);

        if (loadingDrawable instanceof Animatable) {

            Animatable animatable = (Animatable) loadingDrawable;

            // Starts the animation if it is idle. If it is already running, it is stopped instead.
            if (!animatable.isRunning()) {
                animatable.start();
            } else {
                animatable.stop();
            }
        }
        forgetPasswordBinding.loginButton.setText(getString(R.string.waiting));

        AccountManager accountManager = AccountManager.getInstance();
        String requestEmail = emailInput.getText().toString().trim();
        AccountCallback callback = new AccountCallback() {
            @Override
            public void onFailure(int code, String desc) {
                setTouchLocked(false);
                String resultTips = desc;
                switch (code) {
                    // Code 1307 is replaced with the not-registered message. Any other code shows
                    // the server's description unchanged.
                    case 1307:
                        resultTips = getResources().getString(R.string.fail_un_registed); //邮箱尚未注册
                }

                forgetPasswordBinding.loginButton.setText(getString(R.string.send_reset_email));
                forgetPasswordBinding.loginButton.setCompoundDrawables(null, null, null, null);

                ToastUtils.show(ForgetPasswordActivity.this, resultTips);

                forgetPasswordBinding.loginButton.setClickable(true);
            }

            @Override
            public void onSuccess(Object result) {
                forgetPasswordBinding.loginButton.setClickable(true);
                setTouchLocked(false);
                forgetPasswordBinding.loginButton.setText(getString(R.string.send_reset_email));
                forgetPasswordBinding.loginButton.setCompoundDrawables(null, null, null, null);
                
                // Record send time for this email
                emailSendTimes.put(email, System.currentTimeMillis());

                // Single-button popup: the cancel button is hidden, a touch outside dismisses it,
                // and confirm runs ForgetPasswordFinishCallback.
                PopupBuilder popupBuilder = new PopupBuilder();
                popupBuilder.dismissOnTouchOutside = true;
                String content = getString(R.string.email_sent);
                String confirmText = getString(R.string.get_it);
                ForgetPasswordFinishCallback finishCallback = new ForgetPasswordFinishCallback(ForgetPasswordActivity.this);
                BottomConfirmPopupView popupView = new BottomConfirmPopupView(ForgetPasswordActivity.this);
                popupView.titleText = "";
                popupView.contentText = content;
                popupView.cancelText = "";
                popupView.confirmText = confirmText;
                popupView.cancelListener = null;
                popupView.confirmListener = finishCallback;
                popupView.hideCancel = true;
                popupView.popupBuilder = popupBuilder;
                popupView.show();
            }
        };

        // Send the reset email only for a non-empty address and an available HTTP client
        if (!TextUtils.isEmpty(requestEmail)) {
            AccountHttp accountHttp = accountManager.accountHttp;
            if (accountHttp != null) {
                // The request bean is built from the cached account, an empty string, and the
                // manager's token and uuid. StringResultCallbackAdapter relays the outcome to the
                // callback above.
                accountHttp.forgetPassword(AccountManager.buildRequestBean(AccountCache.accountInfo, "",
                        accountManager.token, accountManager.uuid), requestEmail,
                        new StringResultCallbackAdapter(accountManager, callback));
            } else {
                // With no HTTP client, the lock and loading state are undone without showing a
                // message.
                setTouchLocked(false);
                forgetPasswordBinding.loginButton.setText(getString(R.string.send_reset_email));
                forgetPasswordBinding.loginButton.setCompoundDrawables(null, null, null, null);
                forgetPasswordBinding.loginButton.setClickable(true);
            }
        }
    }

}
