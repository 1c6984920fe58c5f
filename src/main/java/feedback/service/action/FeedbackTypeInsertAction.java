package feedback.service.action;

import com.brirenia.common.net.response.FeedbackTypeBean;
import feedback.service.ResultCallback;
import feedback.service.dao.FeedbackTypeDao;
import feedback.service.dao.FeedbackTypeDaoImpl;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import e.u.l_2;
import e.w.a.f.f_2;
import j.h.a.k_2;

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
        // A null or empty list reports false and leaves stored types untouched, because the
        // language to clear comes from the first element.
        if (holder.db != null
                && types != null
                && types.size() > 0) {
            // remove the stored types of this language first
            FeedbackTypeDao deleteDao = holder.db.getFeedbackTypeDao();
            // Only the first element's language is cleared. Elements with another language are
            // inserted next to their old rows.
            String language = types.get(0).language;
            FeedbackTypeDaoImpl deleteDaoImpl = (FeedbackTypeDaoImpl) deleteDao;
            deleteDaoImpl.__db.b();
            f_2 stmt = deleteDaoImpl.__deletionAdapterOfFeedbackTypeBean.a();
            // A null language binds NULL, and "language = NULL" matches no row, so nothing is
            // removed.
            if (language == null) {
                stmt.a.bindNull(1);
            } else {
                stmt.a.bindString(1, language);
            }
            deleteDaoImpl.__db.c();
            try {
                stmt.b();
                deleteDaoImpl.__db.i();
            } catch (Throwable throwable) {
                deleteDaoImpl.__db.f();
                deleteDaoImpl.__deletionAdapterOfFeedbackTypeBean.a(stmt);
                throw throwable;
            }
            deleteDaoImpl.__db.f();
            // hand the shared statement back for reuse
            l_2 deletion = deleteDaoImpl.__deletionAdapterOfFeedbackTypeBean;
            if (stmt == deletion.c) {
                deletion.a.set(false);
            }
            // Delete and insert run in separate transactions. If the insert throws, the deleted
            // rows stay gone and the exception propagates without a callback.
            FeedbackTypeDao insertDao = holder.db.getFeedbackTypeDao();
            List<FeedbackTypeBean> insertTypes = types;
            FeedbackTypeDaoImpl insertDaoImpl = (FeedbackTypeDaoImpl) insertDao;
            insertDaoImpl.__db.b();
            insertDaoImpl.__db.c();
            try {
                insertDaoImpl.__insertionAdapterOfFeedbackTypeBean.a(insertTypes);
                insertDaoImpl.__db.i();
            } finally {
                insertDaoImpl.__db.f();
            }
            Logger.logInfo("用户反馈插入数据库 " + new k_2().a(types), false);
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
