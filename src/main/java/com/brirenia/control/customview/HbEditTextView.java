/*
 * A text view that works as a tap-to-edit label: its own displayed text holds the entered value
 * or, when that is empty, a hint. A tap opens an InputDialog prefilled with the real value. On
 * confirm the text is set, updateDisplay restyles the view and the listener hears the new value.
 * updateDisplay picks one of three looks from previewMode and whether a real value exists, and
 * getEditText filters the hint back out, so callers read the value through getEditText rather than
 * getText.
 */
package com.brirenia.control.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.brirenia.common.ui.R;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;

import app.bluetooth.prompt.ToastUtils;
import lib.app.common.util.DensityUtils;
import app.popup.listener.BindCancelCallback;
import lib.app.ui.dialog.callback.input.OnInputConfirmListener;
import lib.core.ui.popup.dialog.InputDialog;

public class HbEditTextView extends AppCompatTextView {

    /**
     * Holds the dialog returned by show() on the latest tap, so the confirm callback can dismiss
     * it.
     */
    private BasePopupView popupView;
    private Context context;
    private boolean previewMode = false;
    private EditTextChangeListener listener;
    private int maxLength = 18;
    private String hint = "";

    public HbEditTextView(@NonNull Context context) {
        this(context, null);
    }

    public HbEditTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    public HbEditTextView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        // The hint has to be loaded before updateDisplay runs, because an empty view shows the
        // hint as its text.
        hint = getContext().getString(R.string.add_text);
        // Must be set before updateDisplay below, which reads this field to load the icon.
        this.context = context;
        setTextColor(Color.WHITE);
        setTextSize(14);
        setGravity(Gravity.CENTER);
        getPaint().setFakeBoldText(true);
        updateDisplay();
        setLines(1);
        setEllipsize(TextUtils.TruncateAt.MIDDLE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview mode makes taps do nothing.
                if (previewMode) {
                    return;
                }
                popupView = new InputDialog.Builder(getContext())
                        .setTitle(getContext().getString(R.string.add_text_max_length))
                        .setHint(hint)
                        .setContent(getEditText())
                        .setMaxLength(maxLength)
                        .setOnConfirmListener(new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String content) {
                                // Input that is too long shows a toast and returns, leaving the
                                // dialog open; with maxLength 18, a 20-character entry is refused.
                                // Empty input passes and clears the value.
                                if (!TextUtils.isEmpty(content) && content.length() > maxLength) {
                                    ToastUtils.show(context, context.getString(R.string.add_text_max_length));
                                    return;
                                }
                                // The text is set before updateDisplay because that method picks
                                // the look from the current text; empty content brings the hint
                                // back.
                                setText(content);
                                updateDisplay();
                                popupView.dismiss();
                                // The listener gets the raw content, which may be empty.
                                if (listener != null) {
                                    listener.onTextChanged(content);
                                }
                            }
                        })
                        .setOnCancelListener(new BindCancelCallback() {
                            @Override
                            public void onCancel() {
                            }
                        })
                        .build()
                        .show();
            }
        });
    }

    private void updateDisplay() {
        final Drawable drawable = context.getResources().getDrawable(R.drawable.ic_btn_share_green, null);
        // Preview shows only the real value (a hint becomes empty text), with no background, icon
        // or side padding.
        if (previewMode) {
            setText(getEditText());
            setBackground(null);
            setPadding(DensityUtils.dp2px(0f), DensityUtils.dp2px(8f),
                    DensityUtils.dp2px(0f), DensityUtils.dp2px(8f));
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            // An empty value gets the icon on the left, the hint as text and 14dp side padding,
            // and keeps the background.
            if (TextUtils.isEmpty(getEditText())) {
                setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                setCompoundDrawablePadding(DensityUtils.dp2px(4f));
                setText(hint);
                setPadding(DensityUtils.dp2px(14f), DensityUtils.dp2px(8f),
                        DensityUtils.dp2px(14f), DensityUtils.dp2px(8f));
            } else {
                // With a value, the icon moves to the right and the background and side padding
                // are dropped.
                setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                setBackground(null);
                setPadding(DensityUtils.dp2px(0f), DensityUtils.dp2px(8f),
                        DensityUtils.dp2px(0f), DensityUtils.dp2px(8f));
            }

        }
    }

    public String getEditText() {
        // Text equal to the current hint or to the default add_text string counts as no value, so
        // both a stock and a custom hint read back as an empty string.
        if (!getText().toString().equals(hint) && !getText().toString().equals(context.getString(R.string.add_text))) {
            return TextUtils.isEmpty(getText().toString()) ? "" : getText().toString();
        }
        return "";
    }

    public boolean hasText() {
        final String currentTxt = this.getText().toString();
        final String hint = this.hint;
        // Only the current hint is compared here, unlike getEditText, which also filters the
        // default string.
        if (currentTxt.equals(hint)) {
            return false;
        }
        return !TextUtils.isEmpty(this.getText().toString());
    }

    public void setDefaultHint(String defaultHint) {
        // Strips the old hint from the text before the hint changes, so updateDisplay then shows
        // the new hint instead of keeping the old one as if it were a value.
        setText(getEditText());
        hint = defaultHint;
        updateDisplay();
    }

    public void setInputContent(String text) {
        // A value equal to the hint is ignored, so the hint is never stored as content.
        if (text.equals(hint)) {
            return;
        }
        setText(text);
        updateDisplay();
    }

    public void setEditTextChangeListener(EditTextChangeListener listener) {
        this.listener = listener;
    }

    public void setPreViewMode(boolean preViewMode) {
        this.previewMode = preViewMode;
        updateDisplay();
    }

    public interface EditTextChangeListener {
        void onTextChanged(String text);
    }
}
