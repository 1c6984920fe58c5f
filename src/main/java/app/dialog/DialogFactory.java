package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.brirenia.common.ui.R;

import app.permission.PermissionUtils;

/**
 * A message dialog with a confirm button and, when given, a cancel button beside it; it can also
 * carry a title, a close cross and one line of input. A button runs its listener and closes the
 * dialog.
 */
public class DialogFactory extends AlertDialog {

    public View contentView;
    public TextView titleView;
    public View closeView;
    public TextView messageView;
    public EditText inputView;
    public TextView cancelButton;
    public TextView confirmButton;
    public View buttonDivider;
    public int messageGravity;

    public DialogFactory(Context context) {
        this(context, false, false);
    }

    /**
     * hasClose shows a close cross at the top, hasInput a line of input in place of the message.
     */
    public DialogFactory(Context context, boolean hasClose, boolean hasInput) {
        this(context, true, hasClose, hasInput);
    }

    /**
     * As the three-argument form; cancelable false keeps the dialog open on back and outside touches.
     */
    public DialogFactory(Context context, boolean cancelable, boolean hasClose, boolean hasInput) {
        super(context);
        setCancelable(cancelable);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        titleView = contentView.findViewById(R.id.common_dialog_title_tv);
        closeView = contentView.findViewById(R.id.common_dialog_close_iv);
        messageView = contentView.findViewById(R.id.common_dialog_message_tv);
        inputView = contentView.findViewById(R.id.edt_content);
        cancelButton = contentView.findViewById(R.id.common_dialog_cancel_tv);
        confirmButton = contentView.findViewById(R.id.common_dialog_confirm_tv);
        buttonDivider = contentView.findViewById(R.id.common_dialog_vertical_line);
        closeView.setVisibility(hasClose ? View.VISIBLE : View.GONE);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        inputView.setVisibility(hasInput ? View.VISIBLE : View.GONE);
        messageView.setVisibility(hasInput ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        if (inputView.getVisibility() == View.VISIBLE && getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

    /**
     * A dialog with the message and one button.
     */
    public static DialogFactory create(Context context, String message, String confirmText, View.OnClickListener confirmListener) {
        DialogFactory dialog = new DialogFactory(context);
        dialog.messageView.setText(message);
        dialog.setButton(dialog.confirmButton, confirmText, confirmListener);
        return dialog;
    }

    /**
     * A dialog with the message, a confirm and a cancel button.
     */
    public static DialogFactory create(Context context, String message, String confirmText, View.OnClickListener confirmListener,
                                       String cancelText, View.OnClickListener cancelListener) {
        DialogFactory dialog = create(context, message, confirmText, confirmListener);
        dialog.setCancelButton(cancelText, cancelListener);
        return dialog;
    }

    /**
     * Asks to open the app's settings page to grant a permission: confirm opens it, cancel runs the
     * listener.
     */
    public static DialogFactory showPermissionSettingsDialog(final Activity activity, String message, View.OnClickListener cancelListener) {
        DialogFactory dialog = create(activity, message, activity.getString(R.string.go_set), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.openAppSettings(activity);
            }
        }, activity.getString(R.string.cancel), cancelListener);
        dialog.show();
        return dialog;
    }

    public void setButtons(String confirmText, View.OnClickListener confirmListener, String cancelText, View.OnClickListener cancelListener) {
        setButton(confirmButton, confirmText, confirmListener);
        setCancelButton(cancelText, cancelListener);
    }

    /**
     * A null text leaves the dialog with the confirm button only.
     */
    public void setCancelButton(String text, View.OnClickListener listener) {
        if (text == null) {
            return;
        }
        setButton(cancelButton, text, listener);
        cancelButton.setVisibility(View.VISIBLE);
        buttonDivider.setVisibility(View.VISIBLE);
    }

    public void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * A titled dialog with one button.
     */
    public static DialogFactory create(Context context, String title, String message, String confirmText,
                                       View.OnClickListener confirmListener) {
        DialogFactory dialog = create(context, message, confirmText, confirmListener);
        dialog.setTitle(title);
        return dialog;
    }

    /**
     * A titled dialog with a confirm and a cancel button.
     */
    public static DialogFactory create(Context context, String title, String message, String confirmText,
                                       View.OnClickListener confirmListener, String cancelText, View.OnClickListener cancelListener) {
        DialogFactory dialog = create(context, message, confirmText, confirmListener, cancelText, cancelListener);
        dialog.setTitle(title);
        return dialog;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    /**
     * The title in bold or in the normal weight.
     */
    public void setTitle(String title, boolean bold) {
        setTitle(title);
        titleView.getPaint().setFakeBoldText(bold);
    }

    @Override
    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setMessageGravity(int gravity) {
        messageGravity = gravity;
        messageView.setGravity(gravity);
    }

    public void setTitleSize(int sizeSp) {
        titleView.setTextSize(sizeSp);
    }

    public void setContentSize(int sizeSp) {
        messageView.setTextSize(sizeSp);
    }

    /**
     * The input's text; hidden shows it as a password.
     */
    public void setInputText(String text, boolean hidden) {
        inputView.setText(text);
        inputView.setInputType(hidden ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT);
    }

    public String getInputText() {
        return inputView.getText().toString();
    }
}
