/*
 * Marks activity download records as uploaded by setting isUpLoad to 1 on every HbHealthDownLoad
 * row whose date is in the given list. The UPDATE gets one placeholder per date and runs inside a
 * transaction. The callback is then posted to the main thread with true.
 */
package app.device.sync2;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.List;

import app.callback.ResultCallback;
import app.dao.CloudDao;
import app.dao.HealthDownloadDaoImpl;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.util.Logger;

public class ActivityMarkUploadedTask implements Action {

    public final HealthDataManager manager;
    public final List dates;
    public final ResultCallback callback;

    public ActivityMarkUploadedTask(HealthDataManager manager, List dates, ResultCallback callback) {
        this.manager = manager;
        this.dates = dates;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction mechanism) {
        if (null != manager.getDatabase()) {
            CloudDao dao = manager.getDatabase().downLoadDao();
            HealthDownloadDaoImpl daoImpl = (HealthDownloadDaoImpl) dao;
            StringBuilder builder = new StringBuilder("UPDATE HbHealthDownLoad SET isUpLoad = 1 WHERE date IN (");
            // Appends one comma-separated ? per date; three dates give IN (?,?,?).
            StringUtil.appendPlaceholders(builder, dates.size());
            String sql = builder.append(")").toString();
            SupportSQLiteStatement statement = daoImpl.database.compileStatement(sql);
            // SQLite bind positions start at 1, so the first date binds to position 1.
            int index = 1;
            for (String date : (List<String>) dates) {
                if (date == null) {
                    statement.bindNull(index);
                } else {
                    statement.bindString(index, date);
                }
                index++;
            }
            // Calling endTransaction in finally rolls the update back if it throws. The statement
            // is closed either way, and a failure to close is ignored.
            daoImpl.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                daoImpl.database.setTransactionSuccessful();
            } finally {
                daoImpl.database.endTransaction();
                try {
                    statement.close();
                } catch (IOException ignored) {
                }
            }
            Logger.log("将【活动】记录设置为已上传--->", dates, false);
        }
        // This runs even when no database is available, so the caller is told true whether or not
        // any row changed.
        mechanism.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                if (callback != null) {
                    callback.onResult(true);
                }
            }
        });
    }
}
