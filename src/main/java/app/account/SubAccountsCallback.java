/*
 * RxJava observer that hands the list from each emitted SubAccountBean to an optional
 * AccountQueryCallback. On error it logs the throwable and reports null instead of a list.
 */
package app.account;

import com.brirenia.common.net.request.SubAccountBean;

import app.account.callback.AccountQueryCallback;
import app.log.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class SubAccountsCallback implements Observer<SubAccountBean> {

    public final AccountQueryCallback callback;

    public SubAccountsCallback(AccountQueryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(SubAccountBean subAccounts) {
        AccountQueryCallback callback = this.callback;
        if (callback != null) {
            callback.onAccountsLoaded(subAccounts.subAccounts);
        }

    }

    @Override
    public void onError(Throwable throwable) {
        Logger.logInfo("AccountDaoUtil getSubAccounts onError:" + throwable, false);
        AccountQueryCallback callback = this.callback;
        if (callback != null) {
            // Here null marks failure. An empty list from SubAccountsLoader instead means the
            // query ran and matched no rows.
            callback.onAccountsLoaded(null);
        }

    }

    /**
     * Nothing is reported on completion, so a source that completes without onNext leaves the
     * callback uncalled.
     */
    @Override
    public void onComplete() {
    }
}
