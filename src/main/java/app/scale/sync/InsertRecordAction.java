/*
 * Records that a scale mac is bound to a uid, in three ordered steps. First it stamps the matching
 * row's date with the current time, then it stores the given timestamp through setBoundStatement,
 * then it calls unbindOthers with the same pair. The first two steps each run in their own
 * transaction, so a failure in the second leaves the first committed, and the error skips the
 * remaining steps and the callback. On success it reports true on the main thread.
 */
package app.scale.sync;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.callback.ResultCallback;
import app.data.weighting.DeviceInfoDaoImpl;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

import java.util.Date;

public class InsertRecordAction implements Action {

    public final DeviceDatabase manager;
    public final String mac;
    public final String uid;
    /**
     * The timestamp is bound as a long to parameter 1 of setBoundStatement.
     */
    public final int timestamp;
    public final ResultCallback<Boolean> callback;

    public InsertRecordAction(DeviceDatabase manager, String mac, String uid, int timestamp, ResultCallback<Boolean> callback) {
        this.manager = manager;
        this.mac = mac;
        this.uid = uid;
        this.timestamp = timestamp;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction thread) {
        if (manager.getDbHelper() != null) {
            {
                DeviceInfoDaoImpl dao = (DeviceInfoDaoImpl) manager.getDbHelper().getDeviceInfoDao();
                // The current epoch time in milliseconds, written as decimal text.
                String date = new Date().getTime() + "";
                // The parameter order for updateDateStatement is 1 date, 2 mac and 3 uid.
                SupportSQLiteStatement statement = dao.updateDateStatement.acquire();
                dao.database.beginTransaction();
                try {
                    if (date == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, date);
                    }
                    if (mac == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, mac);
                    }
                    if (uid == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, uid);
                    }
                    statement.executeUpdateDelete();
                    dao.database.setTransactionSuccessful();
                } catch (Throwable e) {
                    // Rolls back, releases the statement and rethrows, so the second and third
                    // steps do not run.
                    dao.database.endTransaction();
                    dao.updateDateStatement.release(statement);
                    throw e;
                }
                dao.database.endTransaction();
                dao.updateDateStatement.release(statement);
            }

            {
                DeviceInfoDaoImpl dao = (DeviceInfoDaoImpl) manager.getDbHelper().getDeviceInfoDao();
                // This is a separate transaction from the date update above, so a failure here
                // cannot undo the new date.
                SupportSQLiteStatement statement = dao.setBoundStatement.acquire();
                dao.database.beginTransaction();
                try {
                    // The parameter order is 1 timestamp, 2 mac and 3 uid.
                    statement.bindLong(1, timestamp);
                    if (mac == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, mac);
                    }
                    if (uid == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, uid);
                    }
                    statement.executeUpdateDelete();
                    dao.database.setTransactionSuccessful();
                } catch (Throwable e) {
                    dao.database.endTransaction();
                    dao.setBoundStatement.release(statement);
                    throw e;
                }
                dao.database.endTransaction();
                dao.setBoundStatement.release(statement);
            }

            {
                // Runs after both updates and outside their transactions, using the same mac and
                // uid.
                manager.getDbHelper().getDeviceInfoDao().unbindOthers(mac, uid);
            }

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
