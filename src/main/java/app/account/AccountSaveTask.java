package app.account;

import com.brirenia.account.db.AccountDatabase;
import com.brirenia.common.net.request.AccountBean;

import app.account.db.AccountDao;
import app.account.db.AccountDao_Impl;
import r.b.e_2;
import r.b.f_2;

/**
 * Saves one account and then completes. With no database it completes without saving anything.
 */
public final class AccountSaveTask implements f_2<Object> {

    public final AccountBean bean;

    public AccountSaveTask(AccountBean bean) {
        this.bean = bean;
    }

    @Override
    public void a(e_2<Object> emitter) throws Exception {
        AccountDatabase database = AccountDaoUtil.database;
        if (database != null) {
            AccountDao dao = database.getAccountDao();
            AccountBean[] beans = {bean};
            AccountDao_Impl daoImpl = (AccountDao_Impl) dao;
            daoImpl.database.c();
            // The insert sits between c() and f(). Because f() is in finally, it runs even if the
            // insert throws.
            try {
                daoImpl.insertionAdapter.a(beans);
                daoImpl.database.i();
            } finally {
                daoImpl.database.f();
            }
        }

        emitter.onComplete();
    }
}
