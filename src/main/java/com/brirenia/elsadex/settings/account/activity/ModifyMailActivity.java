/*
 * Lets the user enter a new email address and sends it to the server as an email change. onCreate
 * prepares an empty input with a hint, attaches ModifyMailTextWatcher, and builds a loading popup
 * that cannot be dismissed by touching outside it or by pressing back. logoff validates the
 * address, sets isSubmitting and shows the popup. It then calls changeEmail with a request bean
 * built from the current account and the manager's token and uuid, wrapping ModifyMailCallback in
 * ErrorForwardingCallback. The popup is dismissed in onStop.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.control.customview.xpopupview.core.CenterPopupView;
import com.brirenia.control.customview.xpopupview.impl.PositionPopupView;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.elsadex.settings.R;
import com.tencent.mmkv.MMKV;

import app.account.AccountManager;
import app.account.ErrorForwardingCallback;
import app.account2.AccountUtil;
import app.bluetooth.prompt.StringUtils;
import app.bluetooth.prompt.ToastUtils;
import app.account.listener.ModifyMailCallback;
import app.main.feature.settings.account.listener.ModifyMailTextWatcher;
import app.devices.databinding.ModifyMailActivityBinding;
import app.main.feature.settings.databinding.ModifyMailLayoutBinding;
import app.control.ui.popup.config.PopupBuilder;
import core.app.control.widget.popup.enums.PopupPosition;

/**
 * 修改邮箱
 *
 */
public class ModifyMailActivity extends AccountBaseActivity {

    /**
     * Cast from the base binding in onCreate.
     */
    public ModifyMailLayoutBinding mailBinding;
    /**
     * Created once in onCreate; it is shown while a request runs and dismissed on stop, or when no
     * HTTP client exists.
     */
    public LoadingPopupView loadingPopup;
    /**
     * Guards logoff against repeated clicks while a request is outstanding. It is set true before
     * sending, and this class resets it only when no HTTP client exists.
     */
    public boolean isSubmitting = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_mail;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    /**
     * Click handler that submits the new address; it returns at once while isSubmitting is set.
     */
    public void logoff(View view) {
        if (isSubmitting) {
            return;
        }
        String email = mailBinding.inputItem.getEditor().getText().toString();
        // An address that fails StringUtils.isValidEmail shows the email error toast and returns
        // before isSubmitting or the popup is touched.
        if (!StringUtils.isValidEmail(mailBinding.inputItem.getEditor().getText().toString())) {
            ToastUtils.show(ModifyMailActivity.this, getString(R.string.email_error));
            return;
        }
        isSubmitting = true;
        // Shows the popup only if it is not already displayed.
        if (loadingPopup != null && loadingPopup.isDismiss()) {
            loadingPopup.show();
        }
        AccountManager manager = AccountManager.getInstance();
        ModifyMailCallback callback = new ModifyMailCallback(this);
        if (!TextUtils.isEmpty(email)) {
            AccountHttp accountHttp = manager.accountHttp;
            if (accountHttp != null) {
                // The request bean carries the current account, an empty second argument, and the
                // manager's token and uuid. ErrorForwardingCallback wraps ModifyMailCallback,
                // which holds this activity.
                accountHttp.changeEmail(AccountManager.buildRequestBean(AccountUtil.currentAccount, "", manager.token, manager.uuid),
                        email, new ErrorForwardingCallback(manager, callback));
            } else {
                // With no HTTP client no request is sent, so the flag and the popup are reset to
                // let the user try again.
                isSubmitting = false;
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.modify_mail));
        mailBinding = (ModifyMailLayoutBinding) this.binding;
        ((ModifyMailActivityBinding) mailBinding).account = account;
        mailBinding.inputItem.setBackground(getResources().getDrawable(R.drawable.health_card_shape, null));
        String prePassword = MMKV.defaultMMKV().getString("hb_password","");
        // The field starts empty, so the user types the new address rather than editing the old
        // one.
        mailBinding.inputItem.setEditText("");
        mailBinding.inputItem.getEditor().setHint(getString(R.string.hint_mail_new_mail));
        ModifyMailTextWatcher textWatcher = new ModifyMailTextWatcher(ModifyMailActivity.this);
        EditText editor = mailBinding.inputItem.editor;
        if (editor != null) {
            editor.addTextChangedListener(textWatcher);
        }

        mailBinding.hintView.setVisibility(View.VISIBLE);
        if (loadingPopup == null) {
            loadingPopup = new LoadingPopupView(this) {
            };
            loadingPopup.title = " ";
            loadingPopup.setup();
            PopupBuilder builder = new PopupBuilder();
            // Turning off both dismiss options makes the loading popup modal, so neither a stray
            // tap nor back can hide it while a request runs.
            builder.dismissOnTouchOutside = false;
            builder.dismissOnBackPressed = false;
            BasePopupView popupView = loadingPopup;
            if (popupView instanceof CenterPopupView) {
                PopupPosition position = PopupPosition.Center;
            } else if (popupView instanceof BottomPopupView) {
                PopupPosition position = PopupPosition.Bottom;
            } else if (popupView instanceof PositionPopupView) {
                PopupPosition position = PopupPosition.Position;
            }
            // Attaching the builder is what makes the dismiss flags above apply to this popup.
            popupView.popupBuilder = builder;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissed on stop so the popup does not stay up after the screen is no longer visible.
        if (loadingPopup != null)
        {
            loadingPopup.dismiss();
        }
    }
}
