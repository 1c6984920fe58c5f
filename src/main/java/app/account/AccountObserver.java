package app.account;

import app.mobile.account.callback.AccountCallback;
import com.brirenia.common.net.request.AccountBean;

/**
 * Passes each account item to the callback. Subscription and completion are ignored, so a stream
 * that completes without an item never calls the callback.
 */
public final class AccountObserver implements r.b.i_2 {
    public final AccountCallback callback;

    public AccountObserver(AccountCallback accountCallback) {
        this.callback = accountCallback;
    }

    @Override
    public void onSubscribe(r.b.m.b disposable) {}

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
        AccountCallback accountCallback = this.callback;
        if (accountCallback != null) {
            accountCallback.onAccount(null);
        }
    }

    @Override
    public void onComplete() {}
}
