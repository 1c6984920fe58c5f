package lib.core.ui.popup.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brirenia.common.ui.R;
import com.brirenia.control.customview.xpopupview.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

import app.popup.listener.BindCancelCallback;
import lib.app.ui.dialog.callback.input.OnInputConfirmListener;

/**
 * A popup asking for one line of text: a title, the input (with a hint, a start text, an input type
 * and a length limit), and cancel and confirm buttons. Confirm hands the text to its listener and
 * leaves closing to it; cancel tells its listener and closes.
 */
public class InputDialog extends CenterPopupView {

    public String title;
    public String hint;
    public String content;
    public int inputType;
    public int maxLength;
    public OnInputConfirmListener confirmListener;
    public BindCancelCallback cancelListener;
    public List<TextWatcher> textWatchers = new ArrayList<>();

    public EditText editText;

    public InputDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_input;
    }

    @Override
    public void onCreate() {
        View content = getContentView();
        ((TextView) content.findViewById(R.id.tv_title)).setText(title);
        editText = content.findViewById(R.id.et_input);
        editText.setHint(hint);
        if (inputType != 0) {
            editText.setInputType(inputType);
        }
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        editText.setText(this.content);
        for (TextWatcher watcher : textWatchers) {
            editText.addTextChangedListener(watcher);
        }
        content.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });
        content.findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm(editText.getText().toString());
                }
            }
        });
    }

    public static class Builder {

        public final InputDialog dialog;

        public Builder(Context context) {
            dialog = new InputDialog(context);
        }

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setHint(String hint) {
            dialog.hint = hint;
            return this;
        }

        public Builder setContent(String content) {
            dialog.content = content;
            return this;
        }

        public Builder setInputType(int inputType) {
            dialog.inputType = inputType;
            return this;
        }

        public Builder setMaxLength(int maxLength) {
            dialog.maxLength = maxLength;
            return this;
        }

        public Builder setOnConfirmListener(OnInputConfirmListener listener) {
            dialog.confirmListener = listener;
            return this;
        }

        public Builder setOnCancelListener(BindCancelCallback listener) {
            dialog.cancelListener = listener;
            return this;
        }

        public Builder addTextWatcher(TextWatcher watcher) {
            dialog.textWatchers.add(watcher);
            return this;
        }

        public InputDialog build() {
            return dialog;
        }
    }
}
