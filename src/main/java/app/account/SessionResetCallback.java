/*
 * On success, logs the returned message and clears the owner's token when that message is
 * non-null. Failures leave the token untouched.
 */
package app.account;

import app.callback2.ResultCallback;

import app.log.Logger;

public class SessionResetCallback implements ResultCallback {

    public final AccountManager owner;

    public SessionResetCallback(AccountManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        String message = (String) result;
        Logger.logInfo(message, false);
        if (message != null) {
            // The token is set to an empty string, not to null.
            this.owner.token = "";
        }

    }

    @Override
    public void onFail(int i) {

    }
}
