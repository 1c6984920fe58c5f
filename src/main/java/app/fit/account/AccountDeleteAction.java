package app.fit.account;

import app.account.AccountDaoUtil;
import app.account.db.AccountDao_Impl;
import com.brirenia.common.net.request.AccountBean;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Removes one account row (by e-mail and uid) from the local account table, then completes.
 */
public final class AccountDeleteAction implements ObservableOnSubscribe<Object> {
    public final AccountBean account;

    public AccountDeleteAction(AccountBean account) {
        this.account = account;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        if (AccountDaoUtil.database != null && account != null) {
            ((AccountDao_Impl) AccountDaoUtil.database.getAccountDao()).deleteByEmailAndUid(account.email, account.uid);
        }
        emitter.onComplete();
    }
}
