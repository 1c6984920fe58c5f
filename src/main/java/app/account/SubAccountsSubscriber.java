package app.account;

import com.brirenia.common.net.request.SubAccountBean;

import app.account.listener.AccountListCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Same as SubAccountsCallback but without logging. Errors reach the callback as a null list, and a
 * null callback turns every event into a no-op.
 */
public final class SubAccountsSubscriber implements Observer<SubAccountBean> {

    public final AccountListCallback callback;

    public SubAccountsSubscriber(AccountListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(SubAccountBean subAccounts) {
        AccountListCallback callback = this.callback;
        if (callback != null) {
            callback.onResult(subAccounts.subAccounts);
        }

    }

    @Override
    public void onError(Throwable throwable) {
        AccountListCallback callback = this.callback;
        if (callback != null) {
            callback.onResult(null);
        }

    }

    @Override
    public void onComplete() {
    }
}
