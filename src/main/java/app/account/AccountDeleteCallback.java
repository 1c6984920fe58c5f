/*
 * Handles the server's reply to an account delete request. On failure it turns the error code into
 * a message for the caller's AccountCallback. On success it removes the local account record in
 * the background, wipes the stored login and token from MMKV, resets and saves the shared account
 * info, and then reports success.
 */
package app.account;

import android.text.TextUtils;

import app.account.callback.AccountCallback;
import app.bluetooth.prompt.CommonUtil;
import app.callback2.ResultCallback;
import app.log.Logger;

import com.brirenia.common.net.request.AccountBean;
import com.tencent.mmkv.MMKV;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class AccountDeleteCallback implements ResultCallback<String> {
    public final AccountManager accountManager;
    public final AccountBean account;
    public final AccountCallback callback;

    public AccountDeleteCallback(AccountManager accountManager, AccountBean account, AccountCallback callback) {
        this.accountManager = accountManager;
        this.account = account;
        this.callback = callback;
    }

    @Override
    public void onFail(int errorCode) {
        if(callback!=null)
            callback.onError(errorCode, CommonUtil.errorCodeMessage(errorCode));
    }

    @Override
    public void onSuccess(String data) {
        String email = account.email;
        if(!TextUtils.isEmpty(email)) {
            Logger.logInfo( "AccountDaoUtil delete:" + email, false);
            // Removal of the local record runs on the io scheduler and is not awaited, so the
            // success callback below may fire before it finishes.
            Observable.create(new AccountRemoveSubscriber(email)).subscribeOn(Schedulers.io()).subscribe();
        }
        // 清除本地登录信息
        MMKV.defaultMMKV().putString("hb_email", "");
        MMKV.defaultMMKV().putString("hb_password", "");
        MMKV.defaultMMKV().putString("hb_token", "");
        // This key is built from the current accountInfo email, so the line must stay above the
        // clone call, which is handed a new, empty AccountBean for accountInfo.
        MMKV.defaultMMKV().putString(AccountManager.accountInfo.email + "_hb_update", "");
        AccountManager.accountInfo.clone(new AccountBean(), true);
        accountManager.token = "";
        accountManager.saveAccountInfo(AccountManager.accountInfo);
        Logger.logInfo(data, false);
        if(callback!=null)
            callback.onSuccess(data);
    }
}
