/*
 * Adapts an RxJava stream of account results to an AccountCallback. Each emitted item is cast to
 * AccountBean and passed on, and an error is reported as a null account, so the callback gets one
 * shape for both outcomes.
 */
package app.account;

import app.account.callback.AccountCallback;
import com.brirenia.common.net.request.AccountBean;

public final class AccountObserver implements io.reactivex.Observer {
    public final AccountCallback callback;

    public AccountObserver(AccountCallback accountCallback) {
        this.callback = accountCallback;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {}

    @Override
    public void onNext(Object obj) {
        AccountBean accountBean = (AccountBean) obj;
        AccountCallback accountCallback = this.callback;
        if (accountCallback != null) {
            accountCallback.onAccount(accountBean);
        }
    }

    @Override
    public void onError(Throwable th) {
        // An error carries no account, so null is passed. With a null callback, both success and
        // failure are dropped silently.
        AccountCallback accountCallback = this.callback;
        if (accountCallback != null) {
            accountCallback.onAccount(null);
        }
    }

    @Override
    public void onComplete() {}
}
