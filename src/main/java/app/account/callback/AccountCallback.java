package app.account.callback;

import app.callback2.ResultCallback;
import com.brirenia.common.net.request.AccountBean;

/**
 * A ResultCallback that also takes one account read from the local database (null when there is
 * none). Callers override the form they use.
 */
public interface AccountCallback<T> extends ResultCallback<T> {
    default void onAccount(AccountBean account) {
    }

    /** Takes a number of accounts, for callers that count them. */
    default void onCount(int count) {
    }

    @Override
    default void onSuccess(T result) {
    }
}
