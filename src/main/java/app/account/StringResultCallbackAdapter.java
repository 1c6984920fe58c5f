/*
 * Forwards a string success result, or an error code with CommonUtil's message for it, to an
 * optional AccountCallback. The owner argument is not kept.
 */
package app.account;

import app.callback2.ResultCallback;

import app.account.callback.AccountCallback;

public class StringResultCallbackAdapter implements ResultCallback {

    public final AccountCallback callback;

    public StringResultCallbackAdapter(AccountManager owner, AccountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        String message = (String) result;
        // The field is read into a local once, and both the null check and the call use that
        // local.
        AccountCallback callback = this.callback;
        if (callback != null) {
            callback.onSuccess(message);
        }

    }

    @Override
    public void onFail(int errorCode) {
        AccountCallback callback = this.callback;
        if (callback != null) {
            callback.onFail(errorCode, app.bluetooth.prompt.CommonUtil.errorCodeMessage(errorCode));
        }

    }
}
