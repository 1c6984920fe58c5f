/*
 * Turns the current account into an email-and-password account. First, logoff submits the email,
 * password and subscribe flag to the upgrade request. A notification dialog then reveals the login
 * button, which confirms the email is registered before onUpgradeSuccess leaves offline mode and
 * restarts the app at the logo screen. The next button is enabled only while the password passes
 * validation and the email field is non-empty, and lastSendTime enforces a one-minute gap between
 * successful sends. The subscribe flag arrives as an intent extra from the consent screen.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.common.net.request.FamilyHttp;
import com.brirenia.common.net.response.RegisteredResult;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.elsadex.ElsadexInfo;
import com.brirenia.elsadex.settings.LogoActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.databinding.ActivityUpgradeAccountBinding;
import com.tencent.mmkv.MMKV;

import app.callback2.ResultCallback;
import lib.app.core.account.user.UserDataManager;
import app.bluetooth.prompt.CommonUtil;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.NumberFormatUtils;
import app.bluetooth.prompt.ToastUtils;
import base.app.data.AppConfig;
import app.device.util.CommonUtils;
import app.log.Analytics;
import app.common.base.text.TextHelper;
import app.control.ui.popup.config.PopupBuilder;
import app.popup.listener.BindResetCallback;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import app.popup.listener.BindCancelCallback;

public class UpgradeAccountActivity extends AccountBaseActivity {

    private ActivityUpgradeAccountBinding binding;
    private TextWatcher textWatcher;
    private Disposable disposable;
    private LoadingPopupView loadingPopup;

    public boolean emailVerified = false;
    /**
     * Sent with every upgrade request. It stays "0" unless the launching intent carries a
     * "subscribe" extra, which the consent screen sets to "1" or "0".
     */
    private String subscribeValue = "0";
    /**
     * Epoch milliseconds of the last successful send. At 0 the measured gap equals the whole
     * current time, so the first attempt always passes the one-minute check.
     */
    private long lastSendTime = 0L;
    /**
     * Holds the email from the last successful send. While it is empty, the login check falls back
     * to the field's current text.
     */
    private String email = "";
    /**
     * True only while the password passes validation, and refreshSendButton combines it with a
     * non-empty email field.
     */
    private boolean inputValid = false;
    private boolean autoCheck = true;
    private boolean passwordVisible = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upgrade_account;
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

    private boolean isEmailInputValid(){
        String emailInput = binding.emailItem.getEditor().getText().toString();
        return NumberFormatUtils.isEmail(emailInput);
    }

    /**
     * Validates the email format, enforces the resend interval, then submits. lastSendTime changes
     * only on success, so a failed request can be retried at once.
     */
    public void logoff(View view) {
        if (!isEmailInputValid()) {
            ToastUtils.show(this, getString(R.string.email_error));
            return;
        }
        String tempCurrent = "1";
        // Math.abs keeps the gap non-negative if the clock moves backward. For example, a send
        // 30000 ms after the last success is refused, and one at 60000 ms goes through.
        long current = Math.abs(System.currentTimeMillis() - lastSendTime);
        // the verification mail can be sent again only after one minute
        if(current < 60000L){
            ToastUtils.show(this, getString(R.string.five_munites_no_retry_send_email, tempCurrent));
            return;
        }
        String inputEmail = binding.emailItem.getEditText();
        FamilyHttp.getInstance().upgradeAccount(inputEmail, binding.passwordEdit.getText().toString(), subscribeValue, new ResultCallback<String>() {
            @Override
            public void onSuccess(String uid) {
                TextHelper.appendAndLog(TextHelper.builderOf("升级账号：", uid, ",strEmail:"),inputEmail);
                // Prefers the email just submitted. The field is re-read only when both that value
                // and the stored email are empty.
                if(!TextUtils.isEmpty(inputEmail)){
                    email = inputEmail;
                }
                else if(TextUtils.isEmpty(email)){
                    email = binding.emailItem.getEditText();
                }
                // Stamped only here, which starts the one-minute wait checked above and relabels
                // the button as a resend.
                lastSendTime = System.currentTimeMillis();
                binding.nextButton.setText(getString(R.string.retry_verify_email));
                showNotificationDialog();
            }

            @Override
            public void onFail(int errcode) {
                ToastUtils.show(UpgradeAccountActivity.this, CommonUtil.errorCodeMessage(errcode));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.family_13));

        Intent intent = getIntent();
        // The key check keeps the "0" default when the launcher passed no flag.
        if(intent.getExtras() != null && intent.getExtras().containsKey("subscribe")){
            subscribeValue = intent.getExtras().getString("subscribe");
        }

        // Cast unconditionally; everything below dereferences binding, so this relies on
        // useDataBinding returning true.
        binding = (ActivityUpgradeAccountBinding)super.binding;
        binding.passwordEdit.setBackground(getResources().getDrawable(R.drawable.health_card_shape, null));
        binding.emailItem.setBackground(getResources().getDrawable(R.drawable.health_card_shape, null));

        // Final step: it asks the server whether the email is registered and completes the upgrade
        // locally only if so. The email is the one from the last successful send, or the field's
        // text if no send has succeeded.
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(email)){
                    email = binding.emailItem.getEditText();
                }
                if(TextUtils.isEmpty(email)){
                    ToastUtils.show(UpgradeAccountActivity.this, getString(R.string.family_4));
                }else{
                    AccountHttp.getInstance().isRegistered(email, new ResultCallback<RegisteredResult>() {
                        @Override
                        public void onSuccess(RegisteredResult result) {
                            // Counts as registered only when a result exists and isRegistered
                            // equals 1; any other outcome shows the family_4 message.
                            if(null != result && result.isRegistered == 1){
                                onUpgradeSuccess();
                            }else{
                                ToastUtils.show(UpgradeAccountActivity.this, getString(R.string.family_4));
                            }
                        }


                        @Override
                        public void onFail(int code) {
                            // error code 1308 is handled like a registered account
                            if(code == 1308){
                                onUpgradeSuccess();
                            }else{
                                ToastUtils.show(UpgradeAccountActivity.this, getString(R.string.family_4));
                            }
                        }
                    },false);
                }
            }
        });
        // Attaching the watchers and then computing the initial state leaves the next button
        // disabled, because inputValid starts false.
        setupEmailInput();
        refreshSendButton();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the one-minute timer started from the notification dialog, if it was ever
        // subscribed.
        if(disposable != null){
            disposable.dispose();
        }
    }

    /**
     * The email format is not checked here; logoff checks it at tap time, so a malformed but
     * non-empty email can still enable the button.
     */
    private void refreshSendButton(){
        binding.nextButton.setEnabled(inputValid && binding.emailItem.getEditText().length() > 0);
    }

    @Override
    public void onStop(){
        super.onStop();
        // Hides the loading popup whenever the screen stops.
        if(loadingPopup != null){
            loadingPopup.dismiss();
        }
    }

    public void setupEmailInput() {
        if(textWatcher == null){
            // The email watcher only re-evaluates the next button after each edit.
            textWatcher = new TextWatcher(){
                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    refreshSendButton();
                }
            };
        }
        binding.passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reset first so the button is disabled while the new text is checked; it is
                // re-enabled only in the passing branch below.
                inputValid = false;
                refreshSendButton();

                // On failure the tip shows the specific error for the current text; on success the
                // tip hides and inputValid becomes true.
                boolean pwdPass = CommonUtils.checkPasswordValid(UpgradeAccountActivity.this, binding.passwordEdit.getText().toString(), false);
                if(!pwdPass) {
                    binding.passwordTips.setVisibility(View.VISIBLE);
                    binding.passwordTips.setText(CommonUtils.getPasswordError(UpgradeAccountActivity.this, binding.passwordEdit.getText().toString()));
                } else {
                    binding.passwordTips.setVisibility(View.GONE);
                    inputValid = true;
                    refreshSendButton();
                }
            }
        });
        binding.emailItem.addTextWatcher(textWatcher);

        binding.subscribeText.setVisibility(View.VISIBLE);
        binding.subscribeText.setText(getString(R.string.send_mail_message)+"\n"+getString(R.string.email_notice_spam));
        // Created once, with back press and outside touches unable to dismiss it; it is dismissed
        // in onStop and before the notification dialog.
        if(loadingPopup == null){
            loadingPopup = new LoadingPopupView(this){
                @Override
                public int getImplLayoutId() {
                    return R.layout._xpopup_impl_loading;
                }
            };
            loadingPopup.setTitle(" ");
            new PopupBuilder.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(loadingPopup);
        }
    }

    /**
     * Toggles between visible and hidden password input types, then moves the cursor to the end of
     * any existing text.
     */
    public void switchPwd(View view){
        passwordVisible = ! passwordVisible;
        binding.pwdSwitch.setSelected(passwordVisible);
        if(passwordVisible){
            binding.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }else{
            binding.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        if(!TextUtils.isEmpty(binding.passwordEdit.getText().toString())){
            binding.passwordEdit.setSelection(binding.passwordEdit.getText().toString().length());
        }
    }

    /**
     * Shown after each successful send; cancel does nothing. Confirming reveals the login button
     * and starts a one-minute timer whose subscription is kept in disposable so onDestroy can
     * cancel it.
     */
    public void showNotificationDialog(){
        if(loadingPopup != null){
            loadingPopup.dismiss();
        }

        DeviceDialogUtils.showBottomConfirmFlag(this, "", getString(R.string.notification_mail_text),
                getString(R.string.cancel), new BindCancelCallback() {
                    @Override
                    public void onCancel() {

                    }
                },
                getString(R.string.get_it), new BindResetCallback(){
                    @Override
                    public void onReset() {
                        binding.loginButton.setVisibility(View.VISIBLE);
                        // Emits once after one minute on the main thread; its callbacks take no
                        // action.
                        Observable.timer(1L, TimeUnit.MINUTES).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposable = d;
                            }

                            @Override
                            public void onNext(Long aLong) {

                            }

                            @Override
                            public void onError(Throwable throwable) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }
                }, true);
    }

    /**
     * Completes the upgrade locally. It clears offline mode and sets the analytics user id from
     * the base class's account. It also marks pending init, stores the email and an empty password
     * in MMKV, and updates the in-memory user. Finally it restarts at LogoActivity with the task
     * cleared.
     */
    private void onUpgradeSuccess(){
        ElsadexInfo.offlineMode = false;
        Analytics.firebase.setUserId(account.uid);
        ElsadexInfo.pendingInit = true;
        MMKV.defaultMMKV().putString("hb_email", email);
        MMKV.defaultMMKV().putString("hb_password", "");
        UserDataManager.getUser().email = email;
        HelpDialogHelper.startActivityClearTask(this, LogoActivity.class, true);
        finish();

        // finish only schedules the activity's end, so this refresh still runs after it.
        AppConfig.getInstance().refreshLogin(false);
    }
}
