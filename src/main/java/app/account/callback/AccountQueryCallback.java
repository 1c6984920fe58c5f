package app.account.callback;

import com.brirenia.common.net.request.AccountBean;

import java.util.List;

/**
 * Takes the accounts read from the local database; null when the query failed.
 */
public interface AccountQueryCallback {
    void onAccountsLoaded(List<AccountBean> accounts);
}
