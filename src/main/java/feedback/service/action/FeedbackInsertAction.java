/*
 * Background action that inserts one feedback record through the DAO's insertion adapter inside a
 * transaction, logs it, then reports true through a MainThreadTask, or false when no database is
 * available.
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

public class FeedbackInsertAction implements Action {

    private final FeedbackDbManager holder;
    private final FeedBackBean bean;
    private final ResultCallback callback;

    public FeedbackInsertAction(FeedbackDbManager holder,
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
            // The adapter's array overload is used, so the single record is wrapped in a
            // one-element array.
            FeedBackBean[] beans = {bean};
            FeedBackBeanDaoImpl daoImpl = (FeedBackBeanDaoImpl) dao;
            daoImpl.__db.assertNotSuspendingTransaction();
            // The finally ends the transaction on every path; if insert throws, success is never
            // marked, the write is rolled back, the exception propagates and no callback runs.
            daoImpl.__db.beginTransaction();
            try {
                // An id of 0 is turned into NULL by the statement's nullif, while any other id is
                // inserted as given.
                daoImpl.__insertionAdapterOfFeedBackBean.insert(beans);
                daoImpl.__db.setTransactionSuccessful();
            } finally {
                daoImpl.__db.endTransaction();
            }
            Logger.logInfo("用户反馈插入数据库 " + bean.toString(), false);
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
