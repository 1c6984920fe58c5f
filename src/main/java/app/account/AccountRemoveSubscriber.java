/*
 * Source for an RxJava Observable that deletes the stored account rows for one email, then
 * completes without emitting any item.
 */
package app.account;

import app.account.db.AccountDao;
import app.account.db.AccountDao_Impl;
import com.brirenia.account.db.AccountDatabase;

/**
 * 移除该email对应的账号
 */
public final class AccountRemoveSubscriber implements io.reactivex.ObservableOnSubscribe<Object> {
    public final String email;

    public AccountRemoveSubscriber(String str) {
        this.email = str;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Object> emitter) throws Exception {
        AccountDatabase database = AccountDaoUtil.database;
        // When the shared database is not set, nothing is deleted but the stream still completes,
        // just as it does after a real delete.
        if (database != null) {
            AccountDao accountDao = database.getAccountDao();
            String str = this.email;
            ((AccountDao_Impl) accountDao).deleteByEmail(str);
        }
        emitter.onComplete();
    }
}
