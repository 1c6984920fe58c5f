/*
 * Accepts an AccountUpdateCallback but keeps nothing, and ignores both success and failure
 * results.
 */
package app.account;

import app.callback2.ResultCallback;

public class EmptyResultCallback implements ResultCallback<Boolean> {
    public EmptyResultCallback(AccountUpdateCallback callback) {
    }

    @Override
    public void onSuccess(Boolean result) {

    }

    @Override
    public void onFail(int code, String message) {

    }
}
