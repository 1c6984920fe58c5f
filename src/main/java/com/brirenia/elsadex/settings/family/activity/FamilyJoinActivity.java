/*
 * Joins a family with a code the user types. The confirm button is enabled once at least four
 * characters are entered. onClick, for btn_next, checks the network, shows a blocking loading
 * popup and sends the code. If the server returns a result, the family data is saved, and when
 * saving reports back the family page opens and both the no-family screen and this screen close.
 * On failure the error is tracked and shown, and the user stays here to try again.
 */
package com.brirenia.elsadex.settings.family.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brirenia.common.net.request.FamilyHttp;
import com.brirenia.common.net.response.FamilyMembersResult;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.databinding.ActivityPasswordConfirmBinding;

import app.callback.ResultCallback;
import lib.app.account.FamilyManager;
import lib.common.base.log.EventTracker;
import app.log.Logger;
import lib.app.common.util.ChartDataUtils;
import app.bluetooth.prompt.CommonUtil;
import lib.app.common.util.HelpDialogHelper;
import app.bluetooth.prompt.ToastUtils;
import app.control.ui.popup.config.PopupBuilder;
import app.control.stack.ActivityStack;

public class FamilyJoinActivity extends BaseFamilyActivity {
    private ActivityPasswordConfirmBinding binding;
    /**
     * Created on first use and reused for later attempts.
     */
    private LoadingPopupView loadingPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_confirm;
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
    public boolean showBackButton() {
        return true;
    }

    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.btn_next) {
            // The network check runs before the popup, so nothing blocks the screen when the
            // device is offline.
            if (!CommonUtil.isNetworkAvailable(ChartDataUtils.getAppContext())) {
                ToastUtils.show(FamilyJoinActivity.this, CommonUtil.errorCodeMessage(10000));
                return;
            }
            // Dismissing before show resets a popup left showing; the popup below is constructed
            // only once.
            if (loadingPopup != null) {
                loadingPopup.dismiss();
            }
            if (loadingPopup == null) {
                loadingPopup = new LoadingPopupView(FamilyJoinActivity.this) {
                    @Override
                    public int getImplLayoutId() {
                        return R.layout._xpopup_impl_loading_net;
                    }
                };
                // Back-press and outside-touch dismissal are off, so the user waits for the
                // request to finish.
                new PopupBuilder.Builder(FamilyJoinActivity.this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(loadingPopup);
            }
            loadingPopup.show();
            // Sends the current input text; its length is not checked again here.
            FamilyHttp.getInstance().joinFamily(
                    binding.passwordInput.getText().toString(),
                    new app.callback2.ResultCallback<FamilyMembersResult>() {
                        @Override
                        public void onSuccess(FamilyMembersResult result) {
                            Logger.info("加入家庭：" + result);
                            if (loadingPopup != null) {
                                loadingPopup.dismiss();
                            }
                            // A null result only closes the popup and keeps the user on this
                            // screen.
                            if (result != null) {
                                FamilyManager.saveFamily(result, new ResultCallback<String>() {
                                    @Override
                                    public void onResult(String code) {
                                        // Navigation waits for saveFamily to report back, and the
                                        // returned string is not examined.
                                        HelpDialogHelper.startActivity(FamilyJoinActivity.this, FamilyActivity.class);
                                        // Closing FamilyNoneActivity on the stack means back from
                                        // the family page does not return to the no-family screen.
                                        ActivityStack.getInstance().finishActivity(FamilyNoneActivity.class);
                                        finish();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFail(int code) {
                            if (loadingPopup != null) {
                                loadingPopup.dismiss();
                            }
                            // The failure is tracked with its code and shown, and the input keeps
                            // its text for another try.
                            EventTracker.track("APP加入家庭", "errorCode", code);
                            ToastUtils.show(FamilyJoinActivity.this, CommonUtil.errorCodeMessage(code));
                        }
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.family_35));
        // Reuses the password-confirm layout, relabelled with the join texts.
        binding = (ActivityPasswordConfirmBinding) super.binding;
        binding.passwordInput.setHint(getString(R.string.family_9));
        binding.confirmButton.setEnabled(false);
        binding.confirmButton.setText(getString(R.string.family_35));
        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, "abc" (3 characters) leaves the button disabled and "abcd" (4)
                // enables it. Deleting back below four disables it again.
                binding.confirmButton.setEnabled(s.toString().length() >= 4);
            }
        });
    }
}
