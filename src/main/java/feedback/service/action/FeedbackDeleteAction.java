/*
 * Background action that deletes the stored feedback rows whose log file and content equal those
 * of the given record, then reports true through a MainThreadTask, or false when no database is
 * available. It uses the DAO's shared delete statement directly: bind both values, run it inside a
 * transaction, end the transaction, then release the statement and log the record as JSON.
 */
package feedback.service.action;

import com.brirenia.common.feedback.db.FeedBackBean;
import com.brirenia.common.feedback.db.FeedBackDbHelp;
import app.callback.ResultCallback;
import feedback.service.dao.FeedBackBeanDaoImpl;
import feedback.service.dao.FeedBackDao;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.util.AppUtils;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.google.gson.Gson;

public class FeedbackDeleteAction implements Action {
    private final FeedbackDbManager holder;
    private final FeedBackBean bean;
    private final ResultCallback callback;

    public FeedbackDeleteAction(FeedbackDbManager holder,
                                FeedBackBean bean,
                                ResultCallback callback) {
        this.holder = holder;
        this.bean = bean;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction thread) {
        FeedBackDbHelp db = holder.db;
        if (db != null) {
            FeedBackDao dao = db.getFeedBackDao();
            String logFile = bean.logFile;
            String content = bean.content;
            // The cast requires the helper's DAO to be FeedBackBeanDaoImpl, because its database
            // and statement fields are used directly.
            FeedBackBeanDaoImpl daoImpl = (FeedBackBeanDaoImpl) dao;
            daoImpl.__db.assertNotSuspendingTransaction();
            SupportSQLiteStatement stmt = daoImpl.__deletionAdapterOfFeedBackBean.acquire();
            // A null value is bound as SQL NULL, and since the statement compares with '=', a null
            // log file or content matches no row, so nothing is deleted.
            if (logFile == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, logFile);
            }
            if (content == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, content);
            }
            daoImpl.__db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                daoImpl.__db.setTransactionSuccessful();
            } catch (Throwable throwable) {
                daoImpl.__db.endTransaction();
                daoImpl.__deletionAdapterOfFeedBackBean.release(stmt);
                throw throwable;
            }
            // The transaction must end before the statement is released.
            daoImpl.__db.endTransaction();
            // hand the shared statement back for reuse
            SharedSQLiteStatement deletion = daoImpl.__deletionAdapterOfFeedBackBean;
            deletion.release(stmt);
            Logger.logInfo(AppUtils.newBuilderString("用户反馈删除item =")
                    .append(new Gson().toJson(bean)).toString(), false);
            // True means only that the statement ran; how many rows it removed is not checked.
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
