/*
 * When an account update succeeds, stores the account's target weight locally through
 * AccountDaoUtil.updateTargetWeight; failures are ignored.
 */
package app.account;

import app.callback2.ResultCallback;

import com.brirenia.common.net.request.AccountBean;


public class AccountUpdateCallback implements ResultCallback {

    public final AccountBean account;

    public AccountUpdateCallback(ResultCallback syncTask, AccountBean account) {
        this.account = account;
    }

    @Override
    public void onSuccess(Object result) {
        String message = (String) result;
        // This uses the uid and target weight of the account captured at construction, not
        // anything from the result string.
        AccountDaoUtil.updateTargetWeight(this.account.uid, this.account.targe_weight, 1, new EmptyResultCallback(this));
    }

    @Override
    public void onFail(int errorCode) {
    }
}
