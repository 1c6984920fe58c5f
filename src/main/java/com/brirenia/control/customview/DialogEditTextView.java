/*
 * A single-line, bold text view that works as a numeric input: a tap opens an InputDialog, and the
 * confirmed text is shown formatted with a unit while the raw value is kept in inputValue.
 * setDefaultHint sets the dialog's content text and also the displayed value that counts as no
 * input. setUnit sets the suffix, and setInputContent reads both of these at the moment it runs.
 * hasInput and getEditText compare the displayed text with the hint, and the InputListener is told
 * of each confirmed value after the dialog closes.
 */
package com.brirenia.control.customview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.brirenia.common.ui.R;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;

import app.common.base.text.TextHelper;
import lib.core.ui.popup.dialog.InputDialog;
import app.popup.listener.BindCancelCallback;
import lib.app.ui.dialog.callback.input.OnInputConfirmListener;

public class DialogEditTextView extends AppCompatTextView {
    /**
     * Holds the dialog opened by the latest click, so the confirm callback can dismiss it.
     */
    private BasePopupView popupView;
    private Context context;
    /**
     * Confirmed text longer than this is not applied; this class has no setter, so the limit stays
     * 5.
     */
    private int maxLength = 5;
    private InputListener listener;
    private String defaultHint = "";
    private String unit = "";
    /**
     * Raw confirmed value, without the unit or formatting; getEditText returns it.
     */
    private String inputValue = "";

    public DialogEditTextView(@NonNull Context context) {
        this(context, null);

    }

    public DialogEditTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    public DialogEditTextView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        this.context = context;
        // Fake bold draws the regular typeface thicker, so no bold font resource is needed.
        getPaint().setFakeBoldText(true);
        setLines(1);
        // Long values keep their start and end visible on the one line, and the middle is replaced
        // by an ellipsis.
        setEllipsize(TextUtils.TruncateAt.MIDDLE);
        setOnClickListener(v -> {
            // Each click builds a new number-input dialog whose content shows defaultHint, and
            // stores it in popupView so the confirm callback can dismiss that same dialog.
            popupView = new InputDialog.Builder(getContext())
                    .setTitle("")
                    .setContent(defaultHint)
                    .setHint("")
                    .setInputType(InputType.TYPE_CLASS_NUMBER)
                    .setOnConfirmListener(new OnInputConfirmListener() {
                        @Override
                        public void onConfirm(String text) {
                            if (!TextUtils.isEmpty(text)) {
                                // Over-long text returns before dismiss, so the dialog stays open
                                // for editing: with maxLength 5, "123456" is dropped and "12345"
                                // is applied. Empty text passes and clears the view.
                                if (text.length() > maxLength) {
                                    return;
                                }
                            }
                            // Applied before the listener runs, so a listener calling getEditText
                            // sees the new value; text equal to defaultHint is ignored by
                            // setInputContent but still dismisses the dialog and still reaches the
                            // listener.
                            DialogEditTextView.this.setInputContent(text);
                            popupView.dismiss();
                            if (listener != null) {
                                listener.onInputConfirmed(text);
                            }
                        }
                    })
                    .setOnCancelListener(new BindCancelCallback() {
                        @Override
                        public void onCancel() {
                        }
                    })
                    .addTextWatcher(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    })
                    .build()
                    .show();
        });
    }

    // 判断是否输入有内容
    public boolean hasInput() {
        // Text equal to the hint counts as no input even though it is not empty.
        if(getText().toString().equals(defaultHint)){
            return false;
        }
        return !TextUtils.isEmpty(getText().toString());
    }

    // 用户编辑框中设置的数据
    public String getEditText() {
        // Both the hint and the add_text string resource are treated as placeholders meaning
        // empty; otherwise the raw inputValue is returned rather than the displayed text with its
        // unit.
        if (!getText().toString().equals(defaultHint) && !getText().toString().equals(context.getString(R.string.add_text))){
            if(TextUtils.isEmpty(getText().toString())){
                return "";
            }
            return inputValue;
        }else{
            return "";
        }
    }

    public void setDefaultHint(String defaultHint) {
        // Also changes which displayed text hasInput and getEditText treat as empty.
        this.defaultHint = defaultHint;
    }

    public void setEditTextChangeListener(InputListener listener) {
        this.listener = listener;
    }

    // 设置编辑框值
    public void setInputContent(String contentValue) {
        // contentValue must not be null. A non-empty value equal to the hint is ignored.
        if(!TextUtils.isEmpty(contentValue) && contentValue.equals(defaultHint)){
            return;
        }
        inputValue = contentValue;
        if (!TextUtils.isEmpty(contentValue)) {
            // Shows the value after TextHelper.withSeparator with a space, then the unit; an empty
            // value shows nothing, not even the unit.
            setText(TextHelper.withSeparator(contentValue, " ")
                    .append(unit)
                    .toString());
        } else {
            setText("");
        }

    }

    // 设置单位值
    public void setUnit(String unit) {
        // Only affects later setInputContent calls; text already shown keeps its old unit.
        this.unit = unit;
    }

    public interface InputListener {
        /**
         * Receives the raw confirmed text, which may be empty, after the dialog is dismissed.
         */
        void onInputConfirmed(String newText);
    }
}
