package app.devices.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.brirenia.control.customview.HbButton;

/**
 * Views of layout activity_login: the e-mail and password fields with their tips and the log-in button.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {
    @NonNull
    public final HbButton loginButton;
    @NonNull
    public final ImageButton pwdSwitchButton;
    @NonNull
    public final EditText emailEdit;
    @NonNull
    public final TextView emailTips;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final TextView passwordTips;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView noticeText;

    protected LoginActivityBinding(Object bindingComponent, View root, int localFieldCount, HbButton loginButton, ImageButton pwdSwitchButton, EditText emailEdit, TextView emailTips, EditText passwordEdit, TextView passwordTips, TextView titleText, TextView noticeText) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.pwdSwitchButton = pwdSwitchButton;
        this.emailEdit = emailEdit;
        this.emailTips = emailTips;
        this.passwordEdit = passwordEdit;
        this.passwordTips = passwordTips;
        this.titleText = titleText;
        this.noticeText = noticeText;
    }
}
