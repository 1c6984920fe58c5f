/*
 * Sets isUpLoad to 1 on each HbWeightDownLoad row whose wId is in the list, using one UPDATE with
 * an IN clause of placeholders, then reports true. Unlike the other actions, the callback is
 * posted even when the database helper is missing, so true does not confirm that any row changed.
 */
package app.scale.sync;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.callback.ResultCallback;
import app.data.weighting.WeightDownLoadDaoImpl;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

import java.io.IOException;
import java.util.List;

/** 标记 已上传 */
public class WeightMarkUploadedAction implements Action{

    public final WeightSyncManager database;
    public final List weightIds;
    /** 返回结果回调 */
    public final ResultCallback callback;

    public WeightMarkUploadedAction(WeightSyncManager database, List weightIds, ResultCallback callback) {
        this.database = database;
        this.weightIds = weightIds;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction cache) {
        if(database.getDbHelper()!=null) {
            WeightDownLoadDaoImpl dao = (WeightDownLoadDaoImpl) database.getDbHelper().weightDownLoadDao();
            StringBuilder builder = new StringBuilder();
            builder.append("UPDATE HbWeightDownLoad SET isUpLoad = 1 WHERE wId IN (");
            // one "?" per weight id
            StringUtil.appendPlaceholders(builder, weightIds.size());
            builder.append(")");
            // For example, three ids build "UPDATE HbWeightDownLoad SET isUpLoad = 1 WHERE wId IN
            // (?,?,?)".
            SupportSQLiteStatement statement = dao.db.compileStatement(builder.toString());
            // Bind indexes start at 1 and follow list order, one per placeholder; the elements
            // must be Strings or the cast throws.
            int index = 1;
            for (String weightId : (List<String>) weightIds) {
                if (weightId == null) {
                    statement.bindNull(index);
                } else {
                    statement.bindString(index, weightId);
                }
                index++;
            }
            // The update commits only if executeUpdateDelete returns normally; otherwise
            // endTransaction rolls it back.
            dao.db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.db.setTransactionSuccessful();
            } finally {
                dao.db.endTransaction();
                try {
                    // close is declared to throw IOException; it is ignored because the update has
                    // already been committed or rolled back.
                    statement.close();
                } catch (IOException ignored) {
                }
            }
            Logger.logObject("将【体重】记录设置为已上传--->", weightIds, false);
        }
        // This sits outside the helper check, so the callback fires with true even if no update
        // ran.
        cache.execute(new MainThreadTask() {
            @Override public void runMainThread() {
                if(callback!=null) {
                    callback.onResult(true);
                }
            }
        });
    }
}
