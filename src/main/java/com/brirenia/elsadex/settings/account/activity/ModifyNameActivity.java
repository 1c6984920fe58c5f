/*
 * Edits the user's nickname in one of two modes, chosen from the launch intent. If the extras
 * contain name, that value is shown, and on submit it is returned to the caller through setResult
 * with code 100 and a name extra. Otherwise the account's nickName is shown, and on submit the new
 * name is written back to the account. The title bar's right text acts as a throttled submit
 * button, enabled only while the trimmed text is non-empty; the left click handler just finishes.
 * Input is limited to 18 characters, and the soft keyboard is requested on entry.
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

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import app.bluetooth.prompt.ThrottledClickListener;

/**
 * 修改昵称
 */
public class ModifyNameActivity extends AccountBaseActivity {

    public ListItemView nameItem;
    /**
     * Name shown at start; in result mode it is overwritten with the submitted value before being
     * returned.
     */
    public String originalName = "";
    /**
     * True when the caller passed a name in the extras and expects it back as a result.
     */
    public boolean hasResultRequest = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_name;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nameItem = findViewById(R.id.edt_name);
        setTitle(R.string.weight_use_name);
        setTitleLeftText(getString(R.string.cancel));
        setTitleRightImage(0);
        setTitleLeftVisible(View.GONE);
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
        ThrottledClickListener throttleClickListener = new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                // Blank input such as "  " is ignored, and the screen stays open.
                if(TextUtils.isEmpty(nameItem.getEditText().trim())) {
                    return;
                }
                if(!hasResultRequest) {
                    // Assigns only when the text differs, and stores the untrimmed text, so
                    // leading or trailing spaces are kept.
                    if(!account.nickName.equals(nameItem.getEditText())){
                        account.nickName = nameItem.getEditText();
                    }
                    finish();
                }else {
                    // 通过 startActivityForResult 的方式回调

                    originalName  = nameItem.getEditText();
                    // The name is returned untrimmed in the extra keyed name, with result code
                    // 100.
                    Intent intent = new Intent();
                    intent.putExtra("name", originalName);
                    setResult(100, intent);
                    finish();
                }
            }
        };
        // 提交按钮
        if(titleLayout != null) {
            titleLayout.setRightTextClickListener(throttleClickListener);
        }

        Bundle bundles = getIntent().getExtras();
        // Result mode depends on whether the name key is present, not on its value, so a key
        // holding null still selects it.
        if(bundles != null && bundles.containsKey("name")){
            originalName = bundles.getString("name");
            hasResultRequest = true;
        }else {
            originalName = account.nickName;
            hasResultRequest = false;
        }
        nameItem.setEditText(originalName);
        nameItem.getEditor().setHint(getString(R.string.enter_the_name));
        // 限定输入长度为18
        InputFilter[] filters = {new InputFilter.LengthFilter(18)};
        // Caps the input at 18 characters.
        nameItem.getEditor().setFilters(filters);
        nameItem.getEditor().setFocusable(true);
        nameItem.getEditor().setFocusableInTouchMode(true);
        nameItem.getEditor().requestFocus();
        // Places the cursor after the existing text so the user can keep typing at the end.
        nameItem.getEditor().setSelection(nameItem.getEditText().length());
        // Asks for the soft keyboard to show when the window opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        //自动打开软键盘
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-checks the trimmed text after every edit, so a name of only spaces disables
                // submit.
                getTitleRightView().setEnabled(!TextUtils.isEmpty(nameItem.getEditText().trim()));
            }
        };
        EditText editor = nameItem.editor;
        if (editor != null) {
            editor.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public String getPageName() {
        return null;
    }
}
