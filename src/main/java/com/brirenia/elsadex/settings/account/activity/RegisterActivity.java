/*
 * Drives the first registration screen. It collects an email and password, checks them as the user
 * types and when a field loses focus, and on submit asks the server whether the email is already
 * registered. The answer, or a network-error popup the user confirms, goes to
 * handleRegisterResult. That method rejects a taken email, registers right away with the profile
 * from the "account" extra, or moves on to RegisterSecondActivity. The account field is the shared
 * draft: it is filled from an unsynced stored account, saved locally on pause, reloaded by email
 * on resume and edited in place by register().
 */
package com.brirenia.elsadex.settings.account.activity;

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

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.common.net.response.RegisteredResult;
import com.brirenia.control.customview.xpopupview.core.CenterPopupView;
import com.brirenia.control.customview.xpopupview.impl.BottomConfirmPopupView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;

import app.clockdial.cloud.DeviceHelper;
import app.account.AccountDaoUtil;
import app.account.AccountManager;
import app.account.AccountObserver;
import app.account.RegisterCallbackAdapter;
import app.account.UnsyncedAccountQuery;
import app.account.callback.AccountCallback;
import app.callback2.ResultCallback;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.bluetooth.prompt.ThrottledClickListener;
import app.bluetooth.prompt.ToastUtils;
import app.account.listener.RegisterCallback;
import app.device.util.CommonUtils;
import app.control.ui.popup.config.PopupBuilder;
import core.app.control.widget.popup.enums.PopupPosition;
import app.control.popup.BaseExpandListener;
import app.popup.listener.BindResetCallback;
import app.main.widget.ui.popup.util.KeyboardUtils;

public class RegisterActivity extends BaseActivity {
    public EditText mEdtEmail;
    public EditText mEdtPassword;
    public Button mBtnSubmit;
    public CommonUtils.EmptyMarker listener;
    public ImageButton mBtnPwdSwitch;
    /**
     * Cached email check, set by the text watcher and when a stored account fills the field;
     * register() runs the check again itself.
     */
    public boolean emailValid = false;
    public boolean passwordValid = false;
    public boolean mIsPwdVisiable = false;
    /**
     * True while a registration request is in flight. agreeAge ignores taps while it is set, and
     * resetSubmit or onError clears it.
     */
    public boolean isSubmitting = false;
    /**
     * Draft account shared by every step here. register() and handleRegisterResult change it in
     * place, and it is handed to the next screen or to AccountManager.register.
     */
    public AccountBean account = new AccountBean();
    /**
     * Account passed in the "account" extra. When it has an email, submitting registers directly
     * with its profile instead of opening the second step.
     */
    public AccountBean intentAccount;
    /**
     * While true, saveAccount returns without writing anything.
     */
    public boolean saveDisabled = false;
    public TextView mEmailTips;
    public TextView mPasswordTips;
    public ImageView mImgSquare;
    public ImageView mImgSquareAge;
    public TextView mTxtNotice;
    /**
     * Subscription flag copied into the draft on submit. It is 1 unless the "subscribe" extra
     * overrides it.
     */
    public int subscribe = 1;

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);
        setTitle("");
        setTitleBackgroundColor(getResources().getColor(R.color.bg_main));
        mEdtEmail = findViewById(R.id.edt_email);
        mImgSquare = findViewById(R.id.img_square);
        mImgSquareAge = findViewById(R.id.img_square_age);
        mEdtPassword = findViewById(R.id.edt_password);
        TextView mTxtAgree = findViewById(R.id.txt_agree);
        mTxtNotice = findViewById(R.id.txt_register_notice);
        mTxtNotice.setText(getString(R.string.register_notice));
        mBtnSubmit = findViewById(R.id.btn_login);
        mBtnPwdSwitch = findViewById(R.id.btn_pwd_switch);
        mEmailTips = findViewById(R.id.edt_email_tips);
        mPasswordTips = findViewById(R.id.edt_password_tips);
        // Starts disabled; updateSubmitEnabled turns it on once both fields have text.
        mBtnSubmit.setEnabled(false);
        // getExtras() is dereferenced without a null check, so the launching intent must carry an
        // extras bundle even when it has neither key.
        if (getIntent().getExtras().containsKey("account"))
            intentAccount = getIntent().getExtras().getParcelable("account");
        if (getIntent().getExtras().containsKey("subscribe"))
            subscribe = getIntent().getExtras().getInt("subscribe");
        mEdtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-validates on every edit. The error shows only when the email is invalid,
                // non-empty and the field is not focused, so it does not appear mid-typing;
                // otherwise any old error is cleared.
                emailValid = checkEmailValid(RegisterActivity.this);
                updateSubmitEnabled();

                if (!emailValid && !mEdtEmail.hasFocus() && !TextUtils.isEmpty(mEdtEmail.getText().toString())) {
                    mEmailTips.setText(getString(R.string.email_error));
                } else {
                    mEmailTips.setText("");
                }
            }
        });
        mEdtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same check and error text as register(), so the hint shown here matches
                // what blocks submission.
                passwordValid = CommonUtils.checkPasswordValid(RegisterActivity.this,
                        mEdtPassword.getText().toString(), false);
                updateSubmitEnabled();

                if (!passwordValid && !mEdtPassword.hasFocus() && !TextUtils.isEmpty(mEdtPassword.getText().toString())) {
                    mPasswordTips.setText(CommonUtils.getPasswordError(RegisterActivity.this, mEdtPassword.getText().toString()));
                } else {
                    mPasswordTips.setText("");
                }
            }
        });
        mEdtEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus with an invalid email shows the error, and gaining focus clears it.
                if (!hasFocus && !checkEmailValid(RegisterActivity.this)) {
                    mEmailTips.setText(getString(R.string.email_error));
                } else {
                    mEmailTips.setText("");
                }
            }
        });
        mEdtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // This listener only sets the error and never clears it; the password watcher
                // clears it once the text is valid or the field is focused during an edit.
                if (!hasFocus && !CommonUtils.checkPasswordValid(RegisterActivity.this, mEdtPassword.getText().toString(), false)) {
                    mPasswordTips.setText(CommonUtils.getPasswordError(RegisterActivity.this, mEdtPassword.getText().toString()));
                }
            }
        });

        // Prefills the draft and the email field when a stored, not yet synced account is
        // delivered; a null account changes nothing.
        AccountCallback callback = new AccountCallback() {
            @Override
            public void onAccount(AccountBean accountBean) {
                if (accountBean != null) {
                    account.clone(accountBean);
                    mEdtEmail.setText(accountBean.email);
                    emailValid = isEmailValid();
                }
            }
        };
        // The observer is registered only when the local account database is available; otherwise
        // the screen starts empty.
        if (AccountDaoUtil.database != null) {
            DeviceHelper.observeUnsyncedAccount(new UnsyncedAccountQuery(), new AccountObserver(callback));
        }

        // listener is created once per activity. onDestroy compares it with CommonUtils.marker, so
        // only this instance's marker gets cleared.
        if (listener == null) {
            listener = new CommonUtils.EmptyMarker() {
            };
        }
        // The password starts hidden, matching mIsPwdVisiable false; switchPwd changes both
        // together.
        mEdtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mBtnPwdSwitch.setSelected(mIsPwdVisiable);
        // A passed-in account with an email prefills the field and relabels the button, since
        // submit will then register immediately.
        if (intentAccount != null && !TextUtils.isEmpty(intentAccount.email)){
            mEdtEmail.setText(intentAccount.email);
            mBtnSubmit.setText(getString(R.string.register));
        }
    }

    /**
     * Toggles the terms checkbox. updateSubmitEnabled does not read either checkbox, so the button
     * still depends only on the two fields.
     */
    public void agree(View view) {
        Logger.logInfo("agree",false);
        mImgSquare.setSelected(!mImgSquare.isSelected());
        updateSubmitEnabled();
    }

    /**
     * Toggles the age checkbox, except while a request is in flight.
     */
    public void agreeAge(View view) {
        if (isSubmitting) {
            return;
        }
        mImgSquareAge.setSelected(!mImgSquareAge.isSelected());
        updateSubmitEnabled();
    }

    /**
     * Persists the draft locally. A draft without a uid gets status -1, the password is stored
     * encrypted, and nothing is written unless the current email passes isEmailValid. Called from
     * onPause and from handleRegisterResult.
     */
    public final void saveAccount() {
        if(saveDisabled){
            return;
        }
        if (account == null) {
            account = new AccountBean();
        }
        if (TextUtils.isEmpty(account.uid)) {
            account.status = -1;
        }
        account.email = mEdtEmail.getText().toString();
        account.password = DeviceHelper.encryptPassword(mEdtPassword.getText().toString().trim());
        if (isEmailValid()) {
            AccountDaoUtil.saveAccount(account, true);
        }
    }

    /**
     * Static forwarders let callers that hold only an activity reference reach these instance
     * helpers.
     */
    public static boolean checkEmailValid(RegisterActivity activity) {
        return activity.isEmailValid();
    }

    public static void resetSubmitState(RegisterActivity activity) {
        activity.resetSubmit();
    }

    public final boolean isEmailValid() {
        String email = mEdtEmail.getText().toString();
        return StringUtils.isEmail(email);
    }

    /**
     * Undoes what register() did to the button: label back to next, spinner removed, clicks and
     * touches re-enabled. Every rejection path runs it, or the screen would stay locked.
     */
    public final void resetSubmit() {
        mBtnSubmit.setText(getString(R.string.next));
        isSubmitting = false;
        mBtnSubmit.setClickable(true);
        setTouchLocked(false);
        mBtnSubmit.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Enabled means both fields contain some text; whether the values are valid is checked only on
     * submit.
     */
    public final void updateSubmitEnabled() {
        mBtnSubmit.setEnabled(!TextUtils.isEmpty(mEdtEmail.getText().toString()) && !TextUtils.isEmpty(mEdtPassword.getText().toString()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared marker only if it still points at this activity's listener.
        if (CommonUtils.marker == listener) {
            CommonUtils.marker = null;
        }
    }

    public void hideKeyBoard(View v) {
        KeyboardUtils.hideKeyboard(mEdtEmail);
        KeyboardUtils.hideKeyboard(mEdtPassword);
    }

    /**
     * Validates again, locks the UI and asks the server whether the email is taken; the answer
     * arrives in resultCallback.
     */
    public void register(View view) {

        hideKeyBoard(null);
        // Each check sets its own tip and returns, so one tap reports at most one error, email
        // first.
        if (!isEmailValid()) {
            mEmailTips.setText(getString(R.string.email_error));
            return;
        }
        if (!CommonUtils.checkPasswordValid(this, mEdtPassword.getText().toString(), false)) {
            mPasswordTips.setText(CommonUtils.getPasswordError(RegisterActivity.this, mEdtPassword.getText().toString()));
            return;
        }

        // The trimmed email is compared with the draft. If the draft holds a different email, for
        // example one loaded from a stored account, weight and height become 0, birthday becomes
        // empty and gender becomes -1, so the old profile is not carried over.
        final String email = mEdtEmail.getText().toString().trim();
        // 只有当邮箱更改才会清空体重和身高
        if (!email.equals(account.email)){
            account.weight = 0;
            account.height = 0;
            account.birthday = "";
            account.gender = -1;
        }
        account.subscribe = subscribe;
        account.email = email;
        account.password = DeviceHelper.encryptPassword(mEdtPassword.getText().toString().trim());
        // Locks the button, shows a 20 dp spinner left of the label and blocks touches until
        // resetSubmit or onError releases them.
        mBtnSubmit.setClickable(false);
        Drawable drawable = getResources().getDrawable(R.drawable.anim_loading);
        int dw = CommonUtil.dpToPx(20.0F);
        int dh = CommonUtil.dpToPx(20.0F);
        drawable.setBounds(0, 0, dw, dh);
        mBtnSubmit.setCompoundDrawables(drawable, null, null, null);
        if (drawable instanceof Animatable) {
            Animatable drawableAnimator = (Animatable) drawable;
            if (!drawableAnimator.isRunning()) {
                drawableAnimator.start();
            } else {
                drawableAnimator.stop();
            }
        }
        isSubmitting = true;
        mBtnSubmit.setText(getString(R.string.waiting));
        setTouchLocked(true);

        AccountManager accountManager = AccountManager.getInstance();
        AccountCallback resultCallback = new AccountCallback() {
            @Override
            public void onError(int code, String desc) {
                mBtnSubmit.setText(getString(R.string.next));
                isSubmitting = false;
                mBtnSubmit.setClickable(true);
                setTouchLocked(false);
                mBtnSubmit.setCompoundDrawables(null, null, null, null);
                if(code > 10000){
                    final BottomConfirmPopupView bottomPopupView = new BottomConfirmPopupView(RegisterActivity.this) {
                        @Override
                        public int getImplLayoutId() {
                            return R.layout._xpopup_center_ask_skip_register_confirm;
                        }
                    };
                    String content = getString(R.string.network_error_confirm,
                            "[" + code + "]");
                    bottomPopupView.titleText = "";
                    bottomPopupView.contentText = content;
                    BindResetCallback resetCallback = new BindResetCallback() {
                        @Override
                        public void onReset() {
                            // A null result takes the not-registered branch, and isOffline true is
                            // passed on to the second step.
                            handleRegisterResult(RegisterActivity.this, null, true);
                        }
                    };
                    bottomPopupView.cancelListener = null;
                    bottomPopupView.confirmListener = resetCallback;
                    PopupBuilder popupBuilder = new PopupBuilder();
                    // The popup is discarded on dismiss, and canDismiss always allows dismissal.
                    popupBuilder.isDestroyOnDismiss = true;
                    popupBuilder.hasShadowBg = false;
                    popupBuilder.popupCallback = new BaseExpandListener() {
                        @Override
                        public void onShow() {
                            // The help icon belongs to the popup's inflated content, so its click
                            // handler is attached in onShow.
                            ImageView imageView = bottomPopupView.getContentView()
                                    .findViewById(R.id.iv_network_error_ask_skip_register_help);
                            imageView.setOnClickListener(new ThrottledClickListener() {
                                @Override
                                public void onThrottledClick() {
                                    // 进入用户反馈界面
                                    Intent intent = new Intent(RegisterActivity.this, FeedbackHelpActivity.class);
                                    // The is_net_error extra marks the feedback as coming from
                                    // this failure; the popup is dismissed after navigating.
                                    intent.putExtra("is_net_error", true);
                                    DeviceHelper.startActivity(RegisterActivity.this, intent);
                                    bottomPopupView.dismiss();
                                }
                            });
                        }

                        @Override
                        public boolean canDismiss() {
                            return true;
                        }
                    };
                    if ((Object) bottomPopupView instanceof CenterPopupView) {
                        PopupPosition popupType = PopupPosition.Center;
                    } else {
                        PopupPosition popupType = PopupPosition.Bottom;
                    }
                    bottomPopupView.popupBuilder = popupBuilder;
                    // Shown only if it is not already visible.
                    if (!bottomPopupView.isShow()) {
                        bottomPopupView.show();
                    }
                }else {
                    ToastUtils.showWithGravity(RegisterActivity.this, CommonUtil.errorCodeMessage(code) + "[" + code + "]", 16);
                }
            }

            @Override
            public void onSuccess(Object result) {
                // The result is cast to RegisteredResult; any other type would throw here.
                RegisteredResult registeredResult = (RegisteredResult) result;
                handleRegisterResult(RegisterActivity.this, registeredResult, false);
            }
        };
        // The request is sent only when the trimmed email is non-empty and AccountManager holds an
        // HTTP client.
        if (!TextUtils.isEmpty(email)) {
            AccountHttp accountHttp = accountManager.accountHttp;
            if (accountHttp != null) {
                accountHttp.isRegistered(email, new RegisterCallbackAdapter(accountManager, resultCallback), false);
            }
        }
    }

    /**
     * Static so the callbacks can call it with the activity. A result with isRegistered == 1 shows
     * a toast and unlocks the screen. Any other result, including null from the offline path,
     * saves the draft and then registers at once or opens the second step.
     */
    public static void handleRegisterResult(RegisterActivity activity, RegisteredResult registeredResult, boolean isOffline) {
        Logger.logInfo(registeredResult!=null?registeredResult.toString():"",false);
        if (registeredResult != null && registeredResult.isRegistered == 1) {
            ToastUtils.showWithGravity(activity, activity.getString(R.string.fail_have_registed), 16);
            activity.resetSubmit();
        } else {
            activity.saveAccount();
            // With a passed-in account, its birthday, height, weight, gender and subscribe flag
            // replace the draft's, and RegisterCallback receives the outcome; the screen stays
            // locked on this branch.
            if (activity.intentAccount != null && !TextUtils.isEmpty(activity.intentAccount.email)) {
                activity.account.birthday = activity.intentAccount.birthday;
                activity.account.height = activity.intentAccount.height;
                activity.account.weight = activity.intentAccount.weight;
                activity.account.gender = activity.intentAccount.gender;
                activity.account.subscribe = activity.intentAccount.subscribe;
                AccountManager.getInstance().register(activity.account, false, new RegisterCallback(activity));
            } else {
                // Unlocks first, then passes the draft and the offline flag to
                // RegisterSecondActivity.
                activity.resetSubmit();
                Bundle bundle = new Bundle();
                bundle.putParcelable("account", activity.account);
                bundle.putBoolean("is_offline", isOffline);
                DeviceHelper.navigate(activity, RegisterSecondActivity.class,false,bundle);
            }
        }
    }

    /**
     * Flips visibility. Changing the input type can reset the cursor, so for a non-empty password
     * it is put back at the end.
     */
    public void switchPwd(View view) {
        mIsPwdVisiable = !mIsPwdVisiable;
        mBtnPwdSwitch.setSelected(mIsPwdVisiable);
        if (mIsPwdVisiable) {
            mEdtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            mEdtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        if (!TextUtils.isEmpty(mEdtPassword.getText().toString())) {
            mEdtPassword.setSelection(mEdtPassword.getText().toString().length());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the typed email and encrypted password as a local draft whenever the screen is
        // left.
        saveAccount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the stored record for the draft's email and copies it into the draft, so changes
        // saved while paused are picked up.
        if (account != null && !TextUtils.isEmpty(account.email)) {
            AccountDaoUtil.getAccount(account.email, new AccountCallback() {
                @Override
                public void onAccount(AccountBean accountBean) {
                    if (accountBean != null) {
                        account.clone(accountBean);
                    }
                }
            });
        }
    }
}
