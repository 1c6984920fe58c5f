/*
 * Asks for the current password before the email can be changed, reusing the mail layout as a
 * masked field of at most 32 characters. onCreate loads the stored password from MMKV under
 * hb_password. logoff hashes and encodes the typed text with DeviceHelper and compares the result
 * with that stored value. A match opens ModifyMailActivity; a mismatch or an empty stored value
 * shows the wrong password toast. The next button is enabled only while the field holds at least
 * one character.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.brirenia.elsadex.settings.R;
import com.tencent.mmkv.MMKV;

import app.clockdial.cloud.DeviceHelper;
import app.bluetooth.prompt.StringUtils;
import app.bluetooth.prompt.ToastUtils;
import app.devices.databinding.ModifyMailActivityBinding;
import app.main.feature.settings.databinding.ModifyMailLayoutBinding;

/**
 * 修改邮箱
 *
 */
public class ModifyMailVerifyActivity extends AccountBaseActivity {

    public ModifyMailLayoutBinding mailBinding;
    /**
     * Filled from MMKV in onCreate; it stays empty when nothing is stored under hb_password.
     */
    public String savedPassword = "";
    /**
     * Holds the result of the last comparison made in logoff.
     */
    public boolean isVerified = false;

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

    public void logoff(View view) {
        // The typed text is hashed and then encoded, so the stored value must be in that same
        // encoded form for equals to match.
        String password = DeviceHelper.encodeHash(DeviceHelper.hashPassword(mailBinding.inputItem.getEditor().getText().toString()));
        isVerified = savedPassword.equals(password);
        // An empty stored value is rejected even when the comparison matched, so a missing saved
        // password always shows the error.
        if (StringUtils.isEmpty(savedPassword) || !isVerified) {
            ToastUtils.show(ModifyMailVerifyActivity.this, getString(R.string.password_wrong));
        }else {
            // 跳转修改邮箱页面
            DeviceHelper.startActivity(ModifyMailVerifyActivity.this, ModifyMailActivity.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.modify_mail));
        mailBinding = (ModifyMailLayoutBinding) this.binding;
        ((ModifyMailActivityBinding) mailBinding).account = account;
        mailBinding.inputItem.setBackground(getResources().getDrawable(R.drawable.health_card_shape, null));
        mailBinding.inputItem.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mailBinding.inputItem.setEditTextMaxLength(32);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Unlike the other screens, this text is not trimmed, so a single space enables
                // the button.
                mailBinding.nextButton.setEnabled(editable.toString().length() > 0);
            }
        };
        EditText editor = mailBinding.inputItem.editor;
        if (editor != null) {
            editor.addTextChangedListener(textWatcher);
        }
        // Defaults to empty when nothing is stored, and logoff treats that as a failure.
        savedPassword = MMKV.defaultMMKV().getString("hb_password","");
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
