/*
 * Flags a list of training ids as uploaded in the HbTrainDownLoad table, then reports true on the
 * main thread. doAction builds one UPDATE whose IN list is sized to the ids, binds each id, runs
 * the statement in a transaction and closes it. The success callback is posted even when no
 * database helper exists and nothing was written.
 */
package app.device.sync2;

import app.callback.ResultCallback;
import app.dao.TrainDownloadDaoImpl;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.util.AppUtils;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.List;

public class MarkTrainingUploadedTask implements Action {
    public final TrainDataManager manager; // 持有外部类引用
    public final List trainIds;
    public final ResultCallback callback;

    public MarkTrainingUploadedTask(TrainDataManager manager, List trainIds, ResultCallback callback) {
        this.manager = manager;
        this.trainIds = trainIds;
        this.callback = callback;
    }
    @Override
    public void doAction(ThreadAction action) {
        // 标记训练为已上传
        if (manager.getDbHelp() != null) {
            TrainDownloadDaoImpl downloadDao = (TrainDownloadDaoImpl) manager.getDbHelp().getTrainDownloadDao();
            StringBuilder builder = AppUtils.newBuilderString("UPDATE HbTrainDownLoad SET isUpLoad = 1 WHERE tId IN (");
            // Writes one question-mark placeholder per id, comma separated; for example, three ids
            // give IN (?,?,?).
            androidx.room.util.StringUtil.appendPlaceholders(builder, trainIds.size());
            String sql = builder.append(")").toString();
            SupportSQLiteStatement statement = downloadDao.db.compileStatement(sql);
            // SQLite bind positions are 1-based, so binding starts at 1 and follows the list
            // order.
            int index = 1;
            for (String trainId : (List<String>) trainIds) {
                // A null entry binds SQL NULL, which an IN test never matches, so that entry
                // updates no row.
                if (trainId == null) {
                    statement.bindNull(index);
                } else {
                    statement.bindString(index, trainId);
                }
                index++;
            }
            // The statement runs inside try/finally, so endTransaction() always follows even if executeUpdateDelete() or setTransactionSuccessful()
            // throws.
            downloadDao.db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                downloadDao.db.setTransactionSuccessful();
            } finally {
                downloadDao.db.endTransaction();
                try {
                    // A close failure is swallowed so that it cannot skip the log line and the
                    // callback below.
                    statement.close();
                } catch (IOException ignored) {
                }
            }
            Logger.logObject("将【训练】记录设置为已上传--->", trainIds, false);
        }
        action.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                if (callback != null) {
                    callback.onResult(true);
                }
            }
        });
    }
}
