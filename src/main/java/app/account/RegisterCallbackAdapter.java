/*
 * Adapts a success/failure callback to an optional AccountCallback for registration. On success it
 * forwards the RegisteredResult unchanged. On failure it forwards the error code along with the
 * text CommonUtil.errorCodeMessage returns for it.
 */
package app.account;

import app.callback2.ResultCallback;

import com.brirenia.common.net.response.RegisteredResult;

import app.account.callback.AccountCallback;
import app.bluetooth.prompt.CommonUtil;

public class RegisterCallbackAdapter implements ResultCallback {

    public final AccountCallback callback;

    public RegisterCallbackAdapter(AccountManager owner, AccountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        RegisteredResult registeredResult = (RegisteredResult) result;
        // With a null callback, both paths do nothing.
        AccountCallback callback = this.callback;
        if (callback != null) {
            callback.onSuccess(registeredResult);
        }

    }

    @Override
    public void onFail(int errorCode) {
        AccountCallback callback = this.callback;
        if (callback != null) {
            callback.onFail(errorCode, CommonUtil.errorCodeMessage(errorCode));
        }

    }
}
