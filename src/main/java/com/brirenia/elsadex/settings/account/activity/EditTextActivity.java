/*
 * Single-field text editor page that returns the entered text to its caller. onCreate reads
 * optional extras for title, hint, initial content, maximum length and empty-value handling. It
 * then wires a cancel button that finishes without a result and a throttled submit button that
 * returns result code 10000 with a content extra. A text watcher enforces a weighted length limit
 * and keeps submit enabled only when a result is allowed. The back key is ignored, so only the
 * title buttons leave the page.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import app.bluetooth.prompt.ThrottledClickListener;

import java.util.regex.Pattern;

public class EditTextActivity extends BaseActivity {
    /**
     * 最大输入长度
     */
    public int maxLength = -1;
    /**
     * 是否可选空值,默认false
     */
    public boolean allowEmptyReturn = false;
    /**
     * 空值|默认是""
     */
    public String nullReturnValue = "";
    /**
     * Wraps the editor; its text is always trimmed before it is weighed or returned.
     */
    public ListItemView editView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_name;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.editView = (ListItemView) this.findViewById(R.id.edt_name);
        // Each extra is applied only when present; a missing one keeps the field's default, e.g.
        // maxLength -1 means no limit.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("title")) {
                this.setTitle(bundle.getString("title"));
            }
            if (bundle.containsKey("hint")) {
                this.editView.getEditor().setHint(bundle.getString("hint"));
            }
            if (bundle.containsKey("content")) {
                this.editView.setEditText(bundle.getString("content"));
            }
            if (bundle.containsKey("length")) {
                this.maxLength = bundle.getInt("length");
            }
            if (bundle.containsKey("isNullReturn")) {
                this.allowEmptyReturn = bundle.getBoolean("isNullReturn", false);
            }
            if (bundle.containsKey("NullReturn")) {
                this.nullReturnValue = bundle.getString("NullReturn", "");
            }
        }
        this.setTitleLeftText(this.getString(R.string.cancel));
        this.setTitleRightVisible(View.GONE);
        this.setTitleLeftVisible(View.VISIBLE);
        // Cancel finishes without setting a result.
        this.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditTextActivity.this.finish();
            }
        });
        this.setTitleLineColor(this.getResources().getColor(R.color.color_e4e4e4));
        this.getTitleRightView().setVisibility(View.VISIBLE);
        this.getTitleRightView().setText(R.string.submit);
        this.getTitleLayout().requestLayout();
        this.getTitleRightView().setTextColor(this.getResources().getColorStateList(R.color.selector_confirm_text));
        ThrottledClickListener clickListener = new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                // Submit trims the text, and empty text is accepted only when allowEmptyReturn is
                // set, in which case nullReturnValue is sent instead. Example: "  Tom " returns
                // "Tom", and empty text with NullReturn "-" returns "-". The chosen value is
                // stored back into nullReturnValue before it is sent.
                boolean isEmpty = TextUtils.isEmpty(EditTextActivity.this.editView.getEditText().trim());
                if (!isEmpty || EditTextActivity.this.allowEmptyReturn) {
                    EditTextActivity.this.nullReturnValue = isEmpty ? EditTextActivity.this.nullReturnValue : EditTextActivity.this.editView.getEditText().trim();
                    Intent intent = new Intent();
                    intent.putExtra("content", "" + EditTextActivity.this.nullReturnValue);
                    EditTextActivity.this.setResult(10000, intent);
                    EditTextActivity.this.finish();
                }
            }
        };

        if (this.titleLayout != null) {
            this.titleLayout.setRightTextClickListener(clickListener);
        }
        this.editView.getEditor().setFocusable(true);
        this.editView.getEditor().setFocusableInTouchMode(true);
        this.editView.getEditor().requestFocus();
        this.editView.getEditor().setSelection(this.editView.getEditText().length());
        // A non-positive maxLength adds no filter; a positive one caps the raw character count as
        // well as the weighted count below.
        if (this.maxLength > 0) {
            this.editView.getEditor().setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
        }

        // The keyboard opens with the page.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Weighs the trimmed text: characters from U+4E00 to U+9FA5 count 2 and all others
                // 1. Over the limit, the last character is dropped and setText re-enters this
                // watcher, so trimming repeats until the weight fits. Example: with maxLength 4,
                // "ab中文" weighs 6 and becomes "ab中" at weight 4.
                String str = EditTextActivity.this.editView.getEditText().trim();
                int dbLength = 0;
                for (int j = 0; j < str.length(); j++) {
                    String temp = str.charAt(j) + "";
                    // 判断是否为中文字符
                    if (Pattern.matches("[\\u4e00-\\u9fa5]", temp)) {
                        // 中文字符长度为2
                        dbLength += 2;
                    } else {
                        // 其他字符长度为1
                        dbLength += 1;
                    }
                }
                if (EditTextActivity.this.maxLength > 0 && dbLength > EditTextActivity.this.maxLength && str.length() > 0) {
                    EditTextActivity.this.editView.getEditor().setText(str.substring(0, str.length() - 1));
                    EditTextActivity.this.editView.getEditor().setSelection(EditTextActivity.this.editView.getEditor().getText().length());
                }
                // Submit is enabled for non-blank text, or always when empty return is allowed.
                getTitleRightView().setEnabled(EditTextActivity.this.allowEmptyReturn || !TextUtils.isEmpty(EditTextActivity.this.editView.getEditText().trim()));
            }
        };
        EditText editor = this.editView.editor;
        if (editor != null) {
            editor.addTextChangedListener(watcher);
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public String getPageName() {
        return null;
    }
}
