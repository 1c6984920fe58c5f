/*
 * Background action that replaces the cached feedback types of one language. It deletes every
 * stored row with the language of the first list item, then inserts the whole list, each step in
 * its own transaction, and reports true through a MainThreadTask. A missing database or a null or
 * empty list skips both steps and reports false.
 */
package feedback.service.action;

import com.brirenia.common.net.response.FeedbackTypeBean;
import app.callback.ResultCallback;
import feedback.service.dao.FeedbackTypeDao;
import feedback.service.dao.FeedbackTypeDaoImpl;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.google.gson.Gson;

import java.util.List;

public class FeedbackTypeInsertAction implements Action {

    private final FeedbackTypeDbManager holder;
    private final List<FeedbackTypeBean> types;
    private final ResultCallback callback;

    public FeedbackTypeInsertAction(FeedbackTypeDbManager holder,
                                    List<FeedbackTypeBean> types,
                                    ResultCallback callback) {
        this.holder = holder;
        this.types = types;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction thread) {
        if (holder.db != null
                && types != null
                && types.size() > 0) {
            // remove the stored types of this language first
            FeedbackTypeDao deleteDao = holder.db.getFeedbackTypeDao();
            // Only the first item's language drives the delete, so the list should hold one
            // language; for input [zh, en], old zh rows are removed while old en rows stay beside
            // the new en ones.
            String language = types.get(0).language;
            FeedbackTypeDaoImpl deleteDaoImpl = (FeedbackTypeDaoImpl) deleteDao;
            deleteDaoImpl.__db.assertNotSuspendingTransaction();
            SupportSQLiteStatement stmt = deleteDaoImpl.__deletionAdapterOfFeedbackTypeBean.acquire();
            // A null language binds NULL, which '=' never matches, so no old rows are removed
            // before the insert.
            if (language == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, language);
            }
            deleteDaoImpl.__db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                deleteDaoImpl.__db.setTransactionSuccessful();
            } catch (Throwable throwable) {
                deleteDaoImpl.__db.endTransaction();
                deleteDaoImpl.__deletionAdapterOfFeedbackTypeBean.release(stmt);
                throw throwable;
            }
            deleteDaoImpl.__db.endTransaction();
            // hand the shared statement back for reuse
            SharedSQLiteStatement deletion = deleteDaoImpl.__deletionAdapterOfFeedbackTypeBean;
            deletion.release(stmt);
            // Delete and insert are separate transactions: if the insert throws, the old rows are
            // already gone and the new ones roll back, leaving no types for that language.
            FeedbackTypeDao insertDao = holder.db.getFeedbackTypeDao();
            List<FeedbackTypeBean> insertTypes = types;
            FeedbackTypeDaoImpl insertDaoImpl = (FeedbackTypeDaoImpl) insertDao;
            insertDaoImpl.__db.assertNotSuspendingTransaction();
            insertDaoImpl.__db.beginTransaction();
            try {
                // Each item whose uid is 0 is inserted with NULL in that column through the
                // statement's nullif.
                insertDaoImpl.__insertionAdapterOfFeedbackTypeBean.insert(insertTypes);
                insertDaoImpl.__db.setTransactionSuccessful();
            } finally {
                insertDaoImpl.__db.endTransaction();
            }
            Logger.logInfo("用户反馈插入数据库 " + new Gson().toJson(types), false);
            thread.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null)
                        callback.onResult(true);
                }
            });
        } else {
            thread.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null)
                        callback.onResult(false);
                }
            });
        }
    }
}
