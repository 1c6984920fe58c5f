/*
 * Observable source that stores one account bean through the account DAO's insertion adapter
 * inside a database transaction, then completes without emitting any item.
 */
package app.account;

import com.brirenia.account.db.AccountDatabase;
import com.brirenia.common.net.request.AccountBean;

import app.account.db.AccountDao;
import app.account.db.AccountDao_Impl;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class AccountSaveTask implements ObservableOnSubscribe<Object> {

    public final AccountBean bean;

    public AccountSaveTask(AccountBean bean) {
        this.bean = bean;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        AccountDatabase database = AccountDaoUtil.database;
        if (database != null) {
            AccountDao dao = database.getAccountDao();
            AccountBean[] beans = {bean};
            AccountDao_Impl daoImpl = (AccountDao_Impl) dao;
            daoImpl.database.beginTransaction();
            // The insert sits between beginTransaction() and endTransaction(). Because endTransaction() is in finally, it runs even if the
            // insert throws.
            try {
                daoImpl.insertionAdapter.insert(beans);
                // Marking the transaction successful before endTransaction() commits it. If insert
                // throws, this line is skipped and endTransaction() rolls the transaction back.
                daoImpl.database.setTransactionSuccessful();
            } finally {
                daoImpl.database.endTransaction();
            }
        }

        // Completion is signalled even when the database is null. An exception from the insert
        // leaves subscribe instead, and RxJava turns it into onError.
        emitter.onComplete();
    }
}
