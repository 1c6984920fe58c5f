/*
 * RxJava observer that passes the list from each emitted SubAccountBean to an optional
 * AccountQueryCallback, and reports null on error without logging. Subscription and completion are
 * ignored.
 */
package app.account;

import com.brirenia.common.net.request.SubAccountBean;

import app.account.callback.AccountQueryCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class SubAccountsSubscriber implements Observer<SubAccountBean> {

    public final AccountQueryCallback callback;

    public SubAccountsSubscriber(AccountQueryCallback callback) {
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
        AccountQueryCallback callback = this.callback;
        if (callback != null) {
            // null, not an empty list, signals the failure to the callback.
            callback.onAccountsLoaded(null);
        }

    }

    /**
     * A source that completes without emitting leaves the callback uncalled.
     */
    @Override
    public void onComplete() {
    }
}
