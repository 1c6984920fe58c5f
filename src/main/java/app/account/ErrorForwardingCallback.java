/*
 * Passes a request result on to another ResultCallback. A success string goes through unchanged,
 * and a failure code becomes onError with that code and the message from
 * CommonUtil.errorCodeMessage.
 */
package app.account;

import app.callback2.ResultCallback;
import app.bluetooth.prompt.CommonUtil;

public class ErrorForwardingCallback implements ResultCallback {
    public final ResultCallback callback;

    public ErrorForwardingCallback(AccountManager accountManager, ResultCallback requestCallback) {
        this.callback = requestCallback;
    }

    @Override
    public void onFail(int i) {
        ResultCallback requestCallback = this.callback;
        // With a null target, both outcomes are dropped.
        if (requestCallback != null) {
            requestCallback.onError(i, CommonUtil.errorCodeMessage(i));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        String str = (String) obj;
        ResultCallback requestCallback = this.callback;
        if (requestCallback != null) {
            requestCallback.onSuccess(str);
        }
    }
}
