/*
 * On reset, asks the account manager to cancel a pending logoff, then logs in again on the owning
 * activity. On error it shows the returned message as a vertically centred toast instead.
 */
package app.account.listener;

import android.view.Gravity;

import com.brirenia.elsadex.settings.account.activity.LoginActivity;

import app.account.AccountManager;
import app.account.callback.AccountCallback;
import app.bluetooth.prompt.ToastUtils;
import app.popup.listener.BindResetCallback;

public class LoginSuccessCallback implements BindResetCallback {
    public final LoginActivity owner;

    public LoginSuccessCallback(LoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onReset() {
        AccountManager.getInstance().logoffCancel(new AccountCallback<String>() {
            @Override
            public void onSuccess(String r) {
                // Login is passed null and runs only after logoffCancel reports success.
                owner.login(null);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showWithGravity(owner, msg, Gravity.CENTER_VERTICAL);
            }
        });
    }
}
