/*
 * Runs the email and password login screen. Two agreement checks and non-empty fields enable the
 * button. login() validates the input, locks the UI, calls AccountManager.loginInternal and reacts
 * in its callback. Failures reset the UI and pick a dialog, popup or toast from the error code.
 * Success stores the password, then routes to one of four places: a deactivated-account dialog,
 * the second profile screen, the main screen, or the device-binding screen. The loggingIn flag is
 * shared by the click handlers and onResume. It is set when a request starts and cleared in both
 * callbacks, and while it is set the checks and the forgot link do nothing.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.response.LoginResult;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.customview.xpopupview.core.CenterPopupView;
import com.brirenia.control.customview.xpopupview.impl.BottomConfirmPopupView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.LogoActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.bind.NotBindActivity;
import com.tencent.mmkv.MMKV;

import app.account.AccountManager;
import app.callback2.ResultCallback;
import app.account.cache.AccountCache;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.bluetooth.prompt.ThrottledClickListener;
import app.bluetooth.prompt.ToastUtils;
import app.control.stack.ActivityStack;
import app.control.ui.popup.config.PopupBuilder;
import core.app.control.widget.popup.enums.PopupPosition;
import app.control.popup.BaseExpandListener;
import app.popup.listener.BindCancelCallback;
import app.popup.listener.BindResetCallback;
import app.main.widget.ui.popup.util.KeyboardUtils;
import app.device.util.CommonUtils;
import app.account.listener.LoginActionListener;
import app.account.listener.LoginCancelListener;
import app.account.listener.LoginMailConfirmCancelListener;
import app.account.listener.LoginSuccessCallback;
import app.clockdial.cloud.DeviceHelper;

@Route(path = "/settings/login")
public class LoginActivity extends BaseActivity {
    public ImageView agreeCheck;
    public ImageView agreeAgeCheck;
    public EditText emailEdit;
    public EditText passwordEdit;
    public Button loginButton;
    public ImageButton pwdSwitch;
    public TextView emailTips;
    public TextView passwordTips;
    /**
     * Assigned by the text watchers, but the button state is computed afresh from the fields in
     * updateLoginButton.
     */
    public boolean emailValid = false;
    public boolean passwordValid = false;
    public boolean passwordVisible = false;
    /**
     * Taken from AccountCache in onCreate to prefill the email field.
     */
    public AccountBean account;
    /**
     * True from the moment login() sends the request until either callback runs.
     */
    public boolean loggingIn = false;

    /**
     * Static wrapper so the anonymous listeners in onCreate can call the instance check.
     */
    public static boolean checkEmail(LoginActivity loginActivity) {
        return loginActivity.isEmailInputValid();
    }

    public static void handleBackClick(LoginActivity loginActivity) {
        loginActivity.exitToEntry();
    }

    public void agree(View view) {
        // Ignores taps while a request is pending, so the agreements cannot be changed mid-login.
        if (!loggingIn) {
            agreeCheck.setSelected(!agreeCheck.isSelected());
            updateLoginButton();
        }
    }

    public void agreeAge(View view) {
        if (!loggingIn) {
            agreeAgeCheck.setSelected(!agreeAgeCheck.isSelected());
            updateLoginButton();
        }
    }

    public final boolean isEmailInputValid() {
        // Validates the raw text without trimming, unlike the trimmed value that login() sends.
        String emailAddress = emailEdit.getText().toString();
        return StringUtils.isEmailValid(emailAddress);
    }

    public void forget(View view) {
        if (loggingIn) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ForgetPasswordActivity.class);
        // Carries the trimmed email so the reset screen can start with it filled in.
        intent.putExtra("email", emailEdit.getEditableText().toString().trim());
        DeviceHelper.navigate(this, intent);
    }

    /**
     * The view argument is ignored, which is why login() can call this with null.
     */
    public void hideKeyBoard(View view) {
        KeyboardUtils.hideSoftInput(emailEdit);
        KeyboardUtils.hideSoftInput(passwordEdit);
    }

    /**
     * LogoActivity is relaunched only when the top activity is neither LawActivity nor
     * LogoActivity, or when there is no top activity at all. This screen finishes in every case.
     */
    public final void exitToEntry() {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity == null || !(topActivity instanceof LawActivity)) {
            if (topActivity == null || !(topActivity instanceof LogoActivity)) {
                //当前Activity不存在，需要重新开启Logo Activity
                DeviceHelper.navigate(this, LogoActivity.class, true, null);
            }
        }

        finish();
    }

    /**
     * Only checks that both fields are non-empty and both agreement boxes are ticked. Email format
     * and a trimmed password are checked
     * later, in login(). So a password of only spaces enables the button, but login() then rejects
     * it.
     */
    public final void updateLoginButton() {
        // Reads the field text directly, not the emailValid or passwordValid fields.
        if (TextUtils.isEmpty(emailEdit.getText().toString())
                || TextUtils.isEmpty(passwordEdit.getText().toString())
                || !agreeCheck.isSelected() || !agreeAgeCheck.isSelected()
        ) {
            loginButton.setEnabled(false);
        } else {
            loginButton.setEnabled(true);
        }
    }

    public void login(View view) {

        // Hides the keyboard before validating, so the error tips set below are visible.
        hideKeyBoard(null);

        // Email format is checked first; a bad email stops here and the password is not examined.
        if (!isEmailInputValid()) {
            emailTips.setText(getString(R.string.email_error));
            return;
        }
        if (TextUtils.isEmpty(passwordEdit.getText().toString().trim())) {
            passwordTips.setText(getString(R.string.password_error));
            return;
        }

        AccountBean params = new AccountBean();
        params.email = emailEdit.getText().toString().trim();
        params.password = passwordEdit.getText().toString().trim();

        // From here until a callback, the button is unclickable, shows a 20 dp loading drawable
        // and the waiting text, and screen touches are locked.
        loginButton.setClickable(false);
        Drawable drawable = getResources().getDrawable(R.drawable.anim_loading);
        drawable.setBounds(0, 0, CommonUtil.dpToPx(20.0F), CommonUtil.dpToPx(20.0F));

        loginButton.setCompoundDrawables(drawable, null, null, null);

        // Starts the loading animation if it is not already running, and stops it otherwise.
        if (drawable instanceof Animatable) {
            if ((!((Animatable) drawable).isRunning()))
                ((Animatable) drawable).start();
            else
                ((Animatable) drawable).stop();
        }
        loggingIn = true;
        loginButton.setText(getString(R.string.waiting));
        setTouchLocked(true);
        Logger.logInfo("LoginActivity " + "click login,email:" + params.email, false);

        // Captured before the async call so onSuccess can store exactly the password that was
        // sent.
        String password = params.password;
        AccountManager.getInstance().loginInternal(params, false, true, new ResultCallback() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                // Every failure first undoes the locked state from login(), then picks feedback
                // from errCode.
                loginButton.setText(getString(R.string.login));
                loggingIn = false;
                loginButton.setClickable(true);
                setTouchLocked(false);
                loginButton.setCompoundDrawables(null, null, null, null);
                if (errCode == 1327) {
                    //邮箱变更中，需要去邮箱确认 dailog
                    Logger.logInfo("邮箱变更中，需要去邮箱确认", false);
                    // Offers cancel and acknowledge actions, handled by listener objects that
                    // receive this activity.
                    DeviceDialogUtils.showBottomConfirmFlag(LoginActivity.this, "", getString(R.string.notification_mail_text_second)
                            , getString(R.string.cancel), new LoginMailConfirmCancelListener(LoginActivity.this),
                            getString(R.string.get_it), new LoginActionListener(LoginActivity.this), true);
                } else if (errCode == 1404) {
                    //注销中
                    DeviceDialogUtils.showBottomConfirmSimple(LoginActivity.this, getString(R.string.logoff_desc),
                            getString(R.string.logoff_desc_title), getString(R.string.recover_not), new BindCancelCallback() {
                                @Override
                                public void onCancel() {

                                }
                            }, getString(R.string.recover), new BindResetCallback() {
                                @Override
                                public void onReset() {

                                    // On recovery, the logoff is cancelled and then login(null)
                                    // runs again. That call re-validates and resends whatever the
                                    // fields contain at that moment.
                                    AccountManager.getInstance().logoffCancel(new ResultCallback() {
                                        @Override
                                        public void onFailure(int errCode, String errMsg) {
                                            ToastUtils.showWithGravity(LoginActivity.this, errMsg, 16);
                                        }

                                        @Override
                                        public void onSuccess(Object result) {
                                            login(null);
                                        }
                                    });
                                }
                            });
                } else if (errCode > 10000) {
                    //服务器异常
                    String networkError = getString(R.string.server_error);
                    BottomConfirmPopupView popup = new BottomConfirmPopupView(LoginActivity.this) {
                        @Override
                        public int getImplLayoutId() {
                            return R.layout._xpopup_center_ask_skip_register_confirm;
                        }
                    };

                    // The confirm action does nothing beyond whatever dismissal the popup itself
                    // performs.
                    BindResetCallback networkErrorListener = new BindResetCallback() {
                        @Override
                        public void onReset() {
                        }
                    };

                    //设置弹窗显示的内容
                    popup.titleText = "";
                    popup.contentText = networkError;
                    popup.confirmText = getString(R.string.get_it);
                    popup.hideCancel = true;
                    popup.cancelListener = null;
                    popup.confirmListener = networkErrorListener;
                    //显示策略
                    PopupBuilder popupBuilder = new PopupBuilder();
                    popupBuilder.hasShadowBg = true;
                    // Tapping outside does not close it; only the confirm button or the help icon
                    // does.
                    popupBuilder.dismissOnTouchOutside = false;
                    popupBuilder.popupCallback = new BaseExpandListener() {
                        @Override
                        public void onShow() {
                            // The help icon is wired each time the popup shows. It opens
                            // FeedbackHelpActivity flagged as a network error and closes the
                            // popup.
                            ImageView iv_help = popup.getContentView().findViewById(R.id.iv_network_error_ask_skip_register_help);
                            iv_help.setOnClickListener(new ThrottledClickListener() {
                                @Override
                                public void onThrottledClick() {
                                    Intent intent = new Intent(LoginActivity.this, FeedbackHelpActivity.class);
                                    intent.putExtra("is_net_error", true);
                                    DeviceHelper.navigate(LoginActivity.this, intent);
                                    popup.dismiss();
                                }
                            });
                        }

                        @Override
                        public boolean onBackPressed() {
                            return true;
                        }
                    };

                    PopupPosition position;
                    if ((Object) popup instanceof CenterPopupView) {
                        position = PopupPosition.Center;
                    } else {
                        position = PopupPosition.Bottom;
                    }
                    popup.popupBuilder = popupBuilder;

                    //显示弹窗
                    if (!popup.isShow()) popup.show();

                } else {
                    // Every other code is shown with the code appended. For example, message
                    // "Timeout" with code 42 becomes "Timeout[42]".
                    ToastUtils.showWithGravity(LoginActivity.this, errMsg + "[" + errCode + "]", 16);

                }
            }

            @Override
            public void onSuccess(Object result) {
                LoginResult lay = (LoginResult) result;
                // The sent password is encoded, then encrypted, and stored in the default MMKV
                // under "hb_password".
                MMKV.defaultMMKV().putString("hb_password", DeviceHelper.encrypt(DeviceHelper.encode(password)));
                // Resets the email-tips flag on every successful login.
                MMKV.defaultMMKV().putBoolean("is_has_close_email_tips", false);
                // The button is reset here, but the touch lock is released only in the state 2
                // branch. The other branches leave this screen, and onResume unlocks later because
                // loggingIn is false by then.
                loginButton.setText(getString(R.string.login));
                loggingIn = false;
                loginButton.setClickable(true);
                loginButton.setCompoundDrawables(null, null, null, null);
                // A result with state 2 gets a dialog offering recovery or not, handled by
                // listener objects bound to this activity.
                if (lay != null && lay.state == 2) {
                    //显示已注销
                    setTouchLocked(false);
                    DeviceDialogUtils.showBottomConfirmSimple(LoginActivity.this, getString(R.string.logoff_desc),
                            getString(R.string.logoff_desc_title), getString(R.string.recover_not), new LoginCancelListener(LoginActivity.this)
                            , getString(R.string.recover), new LoginSuccessCallback(LoginActivity.this));
                } else if (lay != null && (lay.height <= 0 || lay.weight <= 0 || TextUtils.isEmpty(lay.birthday))) {
                    //跳转到第二个info界面
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("account", AccountCache.accountInfo);
                    bundle.putBoolean("is_register", false);
                    DeviceHelper.navigate(LoginActivity.this, RegisterSecondActivity.class, false, bundle);
                } else {
                    //登录成功
                    // 开始同步
                    AccountManager.getInstance().downloadHealthData(1, true);
                    // The bound-device check decides between the main screen and the binding
                    // screen.
                    boolean anyDeviceBound = CommonUtils.isAnyDeviceBound();
                    if (anyDeviceBound) {
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(LoginActivity.this, R.anim.move_right_in_activity, R.anim.move_left_out_activity);
                        ARouter.getInstance().build("/app/MainActivity").withTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity).navigation(LoginActivity.this);
                        // Clears every tracked activity after launching the main screen, so back
                        // does not return to the login flow.
                        ActivityStack.getInstance().finishAll();
                        LoginActivity.this.finish();
                    } else {
                        DeviceHelper.navigate(LoginActivity.this, NotBindActivity.class, true, null);
                        finish();
                        // Applied after finish so the slide animation is used for the move to the
                        // binding screen.
                        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
                    }
                }
            }
        });
    }

    /**
     * Toggles password visibility. pwdSwitch's selected state mirrors the flag.
     */
    public void switchPwd(View view) {
        passwordVisible = !passwordVisible;
        pwdSwitch.setSelected(passwordVisible);
        if (passwordVisible) {
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//密码可见
        } else {
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // After the input type changes, the cursor is placed at the end of any existing text.
        if (!TextUtils.isEmpty(passwordEdit.getText().toString())) {
            passwordEdit.setSelection(passwordEdit.getText().toString().length());
        }
    }

    @Override
    public void onBackPressed() {
        exitToEntry();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setTitleBackgroundColor(getResources().getColor(R.color.bg_main));
        // May be null, in which case the email field starts empty.
        account = AccountCache.accountInfo;

        TextView agreeText = (TextView) findViewById(R.id.txt_agree);
        agreeCheck = (ImageView) findViewById(R.id.img_square);
        TextView agreeAge = (TextView) findViewById(R.id.txt_age);
        agreeAgeCheck = (ImageView) findViewById(R.id.img_square_age);
        emailEdit = (EditText) findViewById(R.id.edt_email);
        passwordEdit = (EditText) findViewById(R.id.edt_password);
        loginButton = (Button) findViewById(R.id.btn_login);
        pwdSwitch = (ImageButton) findViewById(R.id.btn_pwd_switch);
        emailTips = (TextView) findViewById(R.id.edt_email_tips);
        passwordTips = (TextView) findViewById(R.id.edt_password_tips);

        // Starts disabled until updateLoginButton sees both fields filled and both checks
        // selected.
        loginButton.setEnabled(false);

        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                emailValid = checkEmail(LoginActivity.this);
                updateLoginButton();
                // While the field has focus, no error is shown, so partial input does not flash a
                // warning. Empty text also clears the tip.
                if (!emailValid && !emailEdit.hasFocus() && !TextUtils.isEmpty(emailEdit.getText().toString())) {
                    emailTips.setText(getString(R.string.email_error));
                } else {
                    emailTips.setText("");
                }
            }
        });
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A password of only spaces counts as invalid here. Its tip is cleared only when
                // valid, so an earlier error stays until real input appears.
                passwordValid = !TextUtils.isEmpty(passwordEdit.getText().toString().trim());
                updateLoginButton();
                if (passwordValid) {
                    passwordTips.setText("");
                }
            }
        });

        emailEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus with an invalid email shows the error; regaining focus clears it.
                if (!hasFocus && !checkEmail(LoginActivity.this)) {
                    emailTips.setText(getString(R.string.email_error));
                } else {
                    emailTips.setText("");
                }
            }
        });

        // AccountCache.accountInfo.email must be non-null whenever account is set, because its length
        // is read directly.
        if (account != null) {
            // The text watcher is already attached, so this prefill also runs the validation and
            // button update in afterTextChanged.
            emailEdit.setText(account.email);
            emailEdit.setSelection(account.email.length());
            emailValid = isEmailInputValid();
        }
        // The field starts masked, which matches passwordVisible being false.
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        pwdSwitch.setSelected(passwordVisible);
        setLeftClickListener(view -> handleBackClick(LoginActivity.this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // 重置页面状态
        if (!loggingIn) {
            setTouchLocked(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
