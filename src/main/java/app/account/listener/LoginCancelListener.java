/*
 * Cancel callback that does nothing: the constructor ignores its activity argument and onCancel
 * has an empty body.
 */
package app.account.listener;

import com.brirenia.elsadex.settings.account.activity.LoginActivity;

import app.popup.listener.BindCancelCallback;

public class LoginCancelListener implements BindCancelCallback {

    public LoginCancelListener(LoginActivity owner) {
    }

    @Override
    public void onCancel() {
    }
}
