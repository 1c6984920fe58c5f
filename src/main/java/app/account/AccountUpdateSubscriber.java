package app.account;

import app.account.db.AccountDao_Impl;
import com.brirenia.account.db.AccountDatabase;

/**
 * 把 status 和 email 绑定到账号表的预编译语句上，在事务中执行
 */
public final class AccountUpdateSubscriber implements r.b.f_2<Object> {
    public final String email;
    public final int status;

    public AccountUpdateSubscriber(String email, int status) {
        this.email = email;
        this.status = status;
    }

    @Override
    public void a(r.b.e_2<Object> emitter) throws Exception {
        AccountDatabase accountDatabase = AccountDaoUtil.database;
        if (accountDatabase != null) {
            AccountDao_Impl accountDao_Impl = (AccountDao_Impl) accountDatabase.getAccountDao();
            e.w.a.f.f_2 acquire = accountDao_Impl.deleteByStatusAndEmailQuery.a();
            accountDao_Impl.database.c();
            try {
                // Status is bound to the first placeholder and email to the second.
                long j = (long) status;
                acquire.a.bindLong(1, j);
                // A null email is bound as SQL NULL because bindString does not accept null.
                if (email == null) {
                    acquire.a.bindNull(2);
                } else {
                    acquire.a.bindString(2, email);
                }
                acquire.b();
                accountDao_Impl.database.i();
            } catch (Throwable e) {
                // On failure the statement is handed back before rethrowing, so the emitter never
                // completes.
                accountDao_Impl.database.f();
                accountDao_Impl.deleteByStatusAndEmailQuery.a(acquire);
                throw e;
            }
            accountDao_Impl.database.f();
            e.u.l_2 statement = accountDao_Impl.deleteByStatusAndEmailQuery;
            // On success the statement is not passed back to a(acquire). The flag is reset only
            // when acquire is the same object as statement.c.
            if (acquire == statement.c) {
                statement.a.set(false);
            }
        }
        emitter.onComplete();
    }
}
