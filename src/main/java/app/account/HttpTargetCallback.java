/*
 * Handles targets fetched from the server. A non-null result is marked uploaded, given the current
 * account's uid, stored through AccountDaoUtil.updateUserTarget with upData false, and then passed
 * to the delegate. A null result reaches the delegate without being stored. Failures go straight
 * to the delegate.
 */
package app.account;

import app.callback2.ResultCallback;
import com.brirenia.common.net.request.AccountTargetBean;

public class HttpTargetCallback implements ResultCallback<AccountTargetBean> {
    public final AccountManager context;
    public final ResultCallback<AccountTargetBean> delegate;

    public HttpTargetCallback(AccountManager context, ResultCallback<AccountTargetBean> delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(AccountTargetBean value) {
        app.log.Logger.logObject("getUserTargetFromHttp", value, false);
        if (value != null) {
            value.isUpload = 1;
            value.uid = context.getBasicInfo().uid;
            AccountDaoUtil.updateUserTarget(value, false, new AccountCheckCallback(this));
        }
        if (delegate != null) {
            delegate.onSuccess(value);
        }
    }

    @Override
    public void onFail(int errorCode) {
        if (delegate != null) {
            delegate.onFail(errorCode);
        }
    }
}
