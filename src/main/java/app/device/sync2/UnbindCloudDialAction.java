/*
 * Deletes the cloud dial user rows bound to one mac using a shared Room delete statement, then
 * reports true on the main thread. A missing database helper reports false at once. The statement
 * is acquired from the DAO's SharedSQLiteStatement, bound, and executed inside a transaction. It
 * is released after the transaction ends on both the success path and the failure path.
 */
package app.device.sync2;

import app.callback.ResultCallback;
import app.dao.DialUserDao;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.util.AppUtils;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public class UnbindCloudDialAction implements Action {
    public final DialUserSaver manager;
    public final String mac;
    public final ResultCallback callback;

    public UnbindCloudDialAction(DialUserSaver manager, String mac, ResultCallback callback) {
        this.manager = manager;
        this.mac = mac;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction taskExecutor) {
        if (manager.getDbHelp() == null) {
            taskExecutor.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null) callback.onResult(false);
                }
            });
            return;
        }
        DialUserDao userDao = (DialUserDao) manager.getDbHelp().getUserDao();
        SupportSQLiteStatement statement = userDao.deleteStatement.acquire();
        // setTransactionSuccessful() is reached only after the delete runs. On any throw, endTransaction() runs, the statement is
        // handed back to deleteStatement.release, and the error is rethrown.
        userDao.database.beginTransaction();
        try {
            // The statement has a single parameter; a null mac is bound as SQL NULL, otherwise as
            // a string.
            if (mac == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, mac);
            }
            statement.executeUpdateDelete();
            userDao.database.setTransactionSuccessful();
        } catch (Throwable e) {
            // On failure the transaction ends without setTransactionSuccessful, so the delete is
            // rolled back before the statement is released and the error propagates.
            userDao.database.endTransaction();
            userDao.deleteStatement.release(statement);
            throw e;
        }
        // On success the transaction ends here after being marked successful, so the delete
        // commits before the statement is released.
        userDao.database.endTransaction();
        // 释放共享的删除语句
        SharedSQLiteStatement sharedStatement = userDao.deleteStatement;
        // Release lets later acquire calls reuse this compiled statement.
        sharedStatement.release(statement);
        Logger.logInfo(AppUtils.newBuilderString("云表盘解除绑定").append(mac).toString(), false);
        taskExecutor.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                if (callback != null) callback.onResult(true);
            }
        });
    }
}
