/*
 * Observable source that runs the account DAO's shared prepared statement inside a database
 * transaction, with status bound to parameter 1 and email to parameter 2. It then completes
 * without emitting any item.
 */
package app.account;

import app.account.db.AccountDao_Impl;
import com.brirenia.account.db.AccountDatabase;

/**
 * 把 status 和 email 绑定到账号表的预编译语句上，在事务中执行
 */
public final class AccountUpdateSubscriber implements io.reactivex.ObservableOnSubscribe<Object> {
    public final String email;
    public final int status;

    public AccountUpdateSubscriber(String email, int status) {
        this.email = email;
        this.status = status;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Object> emitter) throws Exception {
        AccountDatabase accountDatabase = AccountDaoUtil.database;
        // Without a database, the statement is skipped and the stream just completes.
        if (accountDatabase != null) {
            AccountDao_Impl accountDao_Impl = (AccountDao_Impl) accountDatabase.getAccountDao();
            // acquire() hands out the DAO's shared statement. It must be given back with release
            // on every path, which both the failure branch and the success path below do.
            androidx.sqlite.db.SupportSQLiteStatement acquire = accountDao_Impl.deleteByStatusAndEmailQuery.acquire();
            accountDao_Impl.database.beginTransaction();
            try {
                // Integer binding takes a long, so status is widened; for example, status 2 binds
                // as 2L.
                long j = (long) status;
                acquire.bindLong(1, j);
                // bindString is only ever given a non-null email; a null email is bound explicitly
                // as SQL NULL.
                if (email == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, email);
                }
                acquire.executeUpdateDelete();
                accountDao_Impl.database.setTransactionSuccessful();
            } catch (Throwable e) {
                // On failure the transaction ends without setTransactionSuccessful, so the change
                // is rolled back. The statement is returned and the error is rethrown out of
                // subscribe, where RxJava's create routes it to onError.
                accountDao_Impl.database.endTransaction();
                accountDao_Impl.deleteByStatusAndEmailQuery.release(acquire);
                throw e;
            }
            // Because setTransactionSuccessful ran first, ending the transaction here commits the
            // change.
            accountDao_Impl.database.endTransaction();
            androidx.room.SharedSQLiteStatement statement = accountDao_Impl.deleteByStatusAndEmailQuery;
            // On success the statement is handed back through release(acquire), which frees it only
            // when acquire is the statement cached by this SharedSQLiteStatement.
            statement.release(acquire);
        }
        emitter.onComplete();
    }
}
