/*
 * Supplies a cancel callback for the login screen's mail confirmation that takes no action and
 * keeps no reference to the activity.
 */
package app.account.listener;

import app.popup.listener.BindCancelCallback;
import com.brirenia.elsadex.settings.account.activity.LoginActivity;

public class LoginMailConfirmCancelListener implements BindCancelCallback {

    public LoginMailConfirmCancelListener(final LoginActivity loginActivity) {
    }

    @Override
    public void onCancel() {
    }
}
