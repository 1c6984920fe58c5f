/*
 * Implements the login screen's reset callback with no behavior; the activity passed in is not
 * stored and a reset does nothing.
 */
package app.account.listener;

import app.popup.listener.BindResetCallback;
import com.brirenia.elsadex.settings.account.activity.LoginActivity;

public class LoginActionListener implements BindResetCallback {

    public LoginActionListener(final LoginActivity loginActivity) {
    }

    @Override
    public void onReset() {

    }
}
