/*
 * Changes the account password from three fields: current, new and confirmation, each masked and
 * capped at 32 characters. The activity itself watches all three fields and enables the submit
 * text in the title bar only while every trimmed field is non-empty. Submitting runs
 * submitPasswordChange, which checks the fields in a fixed order, locks touch and hashes both
 * passwords with DeviceHelper. It then sends them through changePassword with a
 * PasswordSaveCallback that also receives the new hash. Back presses are ignored.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import app.clockdial.cloud.DeviceHelper;
import app.account.AccountManager;
import app.account.PasswordSaveCallback;
import app.bluetooth.prompt.ThrottledClickListener;
import app.bluetooth.prompt.ToastUtils;
import app.account.listener.ModifyPasswordCallback;
import app.device.util.CommonUtils;

/**
 * 修改密码
 *
 */
public class ModifyPasswordActivity extends AccountBaseActivity implements TextWatcher {
    public ListItemView oldPwdItem;
    public ListItemView newPwdItem;
    public ListItemView confirmPwdItem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oldPwdItem = findViewById(R.id.edt_old_pwd);
        newPwdItem = findViewById(R.id.edt_new_pwd);
        confirmPwdItem = findViewById(R.id.edt_new_pwd_confirm);
        oldPwdItem.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        newPwdItem.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmPwdItem.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        oldPwdItem.setEditTextMaxLength(32);
        newPwdItem.setEditTextMaxLength(32);
        confirmPwdItem.setEditTextMaxLength(32);
        setTitle(R.string.modify_password);
        setTitleLeftText(getString(R.string.cancel));
        setTitleRightImage(View.GONE);
        setTitleLeftVisible(View.VISIBLE);
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleLineColor(getResources().getColor(R.color.color_e4e4e4));
        getTitleRightView().setVisibility(View.VISIBLE);
        getTitleRightView().setText(R.string.submit);
        getTitleLayout().requestLayout();
        getTitleRightView().setTextColor(getResources().getColorStateList(R.color.selector_confirm_text));
        // Disabled until afterTextChanged sees all three fields filled.
        getTitleRightView().setEnabled(false);
        // 按钮不可用
        EditText oldEditor = oldPwdItem.editor;
        if (oldEditor != null) {
            // The activity is the watcher for all three editors, so afterTextChanged re-checks
            // every field whichever one changed.
            oldEditor.addTextChangedListener(this);
        }
        EditText newEditor = newPwdItem.editor;
        if (newEditor != null) {
            newEditor.addTextChangedListener(this);
        }
        EditText confirmEditor = confirmPwdItem.editor;
        if (confirmEditor != null) {
            confirmEditor.addTextChangedListener(this);
        }
        // 提交按钮
        ThrottledClickListener throttleClickListener = new ThrottledClickListener() {

            @Override
            public void onThrottledClick() {
                submitPasswordChange(ModifyPasswordActivity.this);
            }
        };
        if(titleLayout != null) {
            titleLayout.setRightTextClickListener(throttleClickListener);
        }
    }

    /**
     * Static and given the activity, it stops at the first failed check and shows that check's
     * message. The checks run in this order: old password wrong, new password invalid,
     * confirmation differs, new equals old. For example, an old password of "abc123" with new and
     * confirmation both "abc123" gets past the confirmation check and is rejected by the last one.
     */
    public static void submitPasswordChange(ModifyPasswordActivity that) {
        // 校验老密码
        if(!AccountManager.getInstance().checkPassword(that.oldPwdItem.getEditText().trim())) {
            ToastUtils.show(that, that.getString(R.string.old_password_error));
            return;
        }
        // 校验新密码
        if(!CommonUtils.checkPasswordValid(that, that.newPwdItem.getEditText(), true)) {
            return;
        }
        // 校验两次新密码是否相同
        if(!that.newPwdItem.getEditText().trim().equals(that.confirmPwdItem.getEditText().trim())) {
            ToastUtils.show(that, that.getString(R.string.new_password_not_equal));
            return;
        }
        // 新旧密码是否相同
        if(that.newPwdItem.getEditText().trim().equals(that.oldPwdItem.getEditText().trim())) {
            ToastUtils.show(that, that.getString(R.string.password_new_old_same));
            return;
        }
        // 请求修改密码接口
        // 打开转圈，禁止操作
        that.setTouchLocked(true);
        AccountManager manager = AccountManager.getInstance();
        // Both passwords are hashed from trimmed text, so spaces around them are not part of the
        // value sent.
        String oldPassword = DeviceHelper.hashPassword(that.oldPwdItem.getEditText().trim());
        String newPassword = DeviceHelper.hashPassword(that.newPwdItem.getEditText().trim());
        ModifyPasswordCallback callback = new ModifyPasswordCallback(that);
        if (!TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(newPassword)) {
            AccountHttp accountHttp = manager.accountHttp;
            if (accountHttp != null) {
                // PasswordSaveCallback receives the new hash together with the manager and
                // ModifyPasswordCallback.
                accountHttp.changePassword(oldPassword, newPassword,
                        new PasswordSaveCallback(manager, newPassword, callback));
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Submit is enabled only when the old, new and confirmation fields are all non-blank after
        // trimming.
        getTitleRightView().setEnabled(!TextUtils.isEmpty(oldPwdItem.getEditText().trim()) && !TextUtils.isEmpty(newPwdItem.getEditText().trim()) && !TextUtils.isEmpty(confirmPwdItem.getEditText().trim()));
    }

    @Override
    public String getPageName() {
        return null;
    }

    /**
     * Back does nothing here; the cancel text in the title bar still finishes the screen.
     */
    @Override
    public void onBackPressed() {
        // 禁止返回
    }
}
