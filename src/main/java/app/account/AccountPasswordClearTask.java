/*
 * Background action that blanks the password on one account bean, writes the bean through the
 * account DAO's insert, and then posts a success callback to the main thread through the given
 * ThreadAction.
 */
package app.account;

import com.brirenia.account.db.AccountDatabase;
import com.brirenia.common.net.request.AccountBean;

import app.account.callback.AccountCallback;
import app.account.db.AccountDao;
import app.account.db.AccountDao_Impl;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

public final class AccountPasswordClearTask implements Action {

    public final AccountBean bean;

    public final AccountCallback callback;

    public AccountPasswordClearTask(AccountBean bean, AccountCallback callback) {
        this.bean = bean;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction threadAction) {
        AccountDatabase database = AccountDaoUtil.database;
        if (database != null) {
            // This clears the field on the caller's own bean object, so the caller sees the empty
            // password as well.
            bean.password = "";
            AccountDao dao = database.getAccountDao();
            AccountBean[] beans = {bean};
            ((AccountDao_Impl) dao).insert(beans);
        }

        // Success is posted even when no database is open and nothing was written.
        threadAction.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                AccountCallback callback = AccountPasswordClearTask.this.callback;
                if (callback != null) {
                    callback.onSuccess(true);
                }

            }
        });
    }
}
