/*
 * Shows a fixed support email address and, when the copy button is tapped, copies that same
 * address to the clipboard and confirms with a toast. The base class inflates the layout through
 * data binding, and onCreate takes the typed binding from it before the click handler is attached.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.os.Bundle;
import android.view.View;

import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.databinding.FeedbackCopyEmailAddressBinding;

import base.app.common.util.ClipboardUtils;
import app.bluetooth.prompt.ToastUtils;


public class FeedbackCopyEmailActivity extends BaseActivity {

    private FeedbackCopyEmailAddressBinding binding;

    /**
     * The on-screen text and the copied text both come from this one field, so they always match.
     */
    private String emailAddress = "support@app-support.example";

    @Override
    public int getLayoutId() {
        return R.layout.feedback_copy_email_address;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast is skipped when the base class made no binding, but initEmailCopy still
        // dereferences the field, so this screen depends on useDataBinding returning true.
        if (super.binding != null) {
            binding = (FeedbackCopyEmailAddressBinding) super.binding;
        }
        setTitle(getString(R.string.user_email));
        initView();
        initEmailCopy();
    }

    /**
     * ui init
     */
    private void initView() {
    }

    /**
     * init copy button event
     */
    private void initEmailCopy() {
        binding.copyEmailTipsText.setText(emailAddress);
        binding.copyEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtils.copyText(FeedbackCopyEmailActivity.this, emailAddress);
                ToastUtils.show(FeedbackCopyEmailActivity.this, getString(R.string.copy_success));
            }
        });
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }
}
