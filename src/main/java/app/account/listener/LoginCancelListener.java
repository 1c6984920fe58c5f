package app.account.listener;

import com.brirenia.elsadex.settings.account.activity.LoginActivity$5;

import app.popup.listener.BindCancelCallback;

/**
 * Cancel takes no action, and the owner argument is not stored.
 */
public class LoginCancelListener implements BindCancelCallback {

    public LoginCancelListener(LoginActivity$5 owner) {
    }

    @Override
    public void onCancel() {
    }
}
