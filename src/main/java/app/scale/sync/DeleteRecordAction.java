/*
 * Removes the device-binding row for a mac and uid pair using the DAO's prepared delete statement
 * inside a transaction. It then reports true on the main thread. If there is no database helper,
 * nothing runs and no callback is made.
 */
package app.scale.sync;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.callback.ResultCallback;
import app.data.weighting.DeviceInfoDaoImpl;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

public class DeleteRecordAction implements Action {

    public final DeviceDatabase manager;
    public final String mac;
    public final String uid;
    public final ResultCallback<Boolean> callback;

    public DeleteRecordAction(DeviceDatabase manager,String mac, String uid, ResultCallback<Boolean> callback) {
        this.manager = manager;
        this.mac = mac;
        this.uid = uid;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction thread) {
        if (manager.getDbHelper() != null) {
            // The cast to DeviceInfoDaoImpl exposes deleteStatement and database. Any other DAO
            // implementation would throw ClassCastException here.
            DeviceInfoDaoImpl dao = (DeviceInfoDaoImpl) manager.getDbHelper().getDeviceInfoDao();
            // The acquired statement must go back through release on both the success path and the
            // failure path below.
            SupportSQLiteStatement statement = dao.deleteStatement.acquire();
            dao.database.beginTransaction();
            try {
                // Parameter 1 is mac and parameter 2 is uid, and a null is bound as SQL NULL.
                if (mac == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, mac);
                }
                if (uid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, uid);
                }
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } catch (Throwable e) {
                // On failure the transaction ends without being marked successful, so it rolls
                // back. The statement is released and the error is rethrown, and the callback is
                // not called.
                dao.database.endTransaction();
                dao.deleteStatement.release(statement);
                throw e;
            }
            dao.database.endTransaction();
            dao.deleteStatement.release(statement);
            // Reaching this point always reports true, whether or not any row matched.
            thread.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null) {
                        callback.onResult(true);
                    }
                }
            });
        }
    }
}
