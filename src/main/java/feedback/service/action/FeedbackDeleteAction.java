package feedback.service.action;

import com.brirenia.common.feedback.db.FeedBackBean;
import com.brirenia.common.feedback.db.FeedBackDbHelp;
import feedback.service.ResultCallback;
import feedback.service.dao.FeedBackBeanDaoImpl;
import feedback.service.dao.FeedBackDao;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.util.AppUtils;
import e.u.l_2;
import e.w.a.f.f_2;
import j.h.a.k_2;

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

    /**
     * Deletes by logFile and content, not by id, so every stored row with that pair goes. The
     * callback still gets true when no row matched.
     */
    @Override
    public void doAction(ThreadAction thread) {
        FeedBackDbHelp db = holder.db;
        if (db != null) {
            FeedBackDao dao = db.getFeedBackDao();
            String logFile = bean.logFile;
            String content = bean.content;
            FeedBackBeanDaoImpl daoImpl = (FeedBackBeanDaoImpl) dao;
            daoImpl.__db.b();
            f_2 stmt = daoImpl.__deletionAdapterOfFeedBackBean.a();
            if (logFile == null) {
                stmt.a.bindNull(1);
            } else {
                stmt.a.bindString(1, logFile);
            }
            if (content == null) {
                stmt.a.bindNull(2);
            } else {
                stmt.a.bindString(2, content);
            }
            // The statement is bound before the transaction starts.
            daoImpl.__db.c();
            try {
                stmt.b();
                daoImpl.__db.i();
            } catch (Throwable throwable) {
                daoImpl.__db.f();
                daoImpl.__deletionAdapterOfFeedBackBean.a(stmt);
                throw throwable;
            }
            daoImpl.__db.f();
            // hand the shared statement back for reuse
            l_2 deletion = daoImpl.__deletionAdapterOfFeedBackBean;
            // Only the adapter's own cached statement is marked free again.
            if (stmt == deletion.c) {
                deletion.a.set(false);
            }
            Logger.logInfo(AppUtils.newBuilderString("用户反馈删除item =")
                    .append(new k_2().a(bean)).toString(), false);
            thread.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null)
                        callback.onResult(true);
                }
            });
        } else {
            // Without a database the callback gets false and nothing is logged.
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
