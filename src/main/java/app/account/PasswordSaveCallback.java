/*
 * Completes a password save. On success it stores DeviceHelper.encrypt's output for the new
 * password under "hb_password" in default MMKV and passes the server message on. On failure it
 * forwards the error code together with CommonUtil's message for that code.
 */
package app.account;

import app.callback2.ResultCallback;

import com.tencent.mmkv.MMKV;

import app.account.callback.AccountCallback;
import app.bluetooth.prompt.CommonUtil;
import app.clockdial.cloud.DeviceHelper;

public class PasswordSaveCallback implements ResultCallback {
    public final String password;
    public final AccountCallback callback;

    public PasswordSaveCallback(AccountManager owner, String password, AccountCallback callback) {
        this.password = password;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        String message = (String) result;
        // This is written only after success, so a failed request leaves the earlier stored value
        // in place.
        MMKV.defaultMMKV().putString("hb_password", DeviceHelper.encrypt(this.password));
        if (this.callback != null) {
            this.callback.onSuccess(message);
        }
    }

    @Override
    public void onFail(int i) {
        if (this.callback != null) {
            this.callback.onFail(i, CommonUtil.errorCodeMessage(i));
        }

    }
}
