package feedback.service.action;

import android.database.Cursor;

import com.brirenia.common.feedback.db.FeedBackDbHelp;
import com.brirenia.common.net.response.FeedbackTypeBean;
import feedback.service.ResultCallback;
import feedback.service.dao.FeedbackTypeDaoImpl;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import e.u.j_2;
import j.h.a.k_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads stored feedback types for one language. The callback gets null when the database is
 * unavailable and otherwise a list, possibly empty.
 */
public class FeedbackTypeQueryAction implements Action {

    private final FeedbackTypeDbManager holder;
    private final String language;
    private final ResultCallback callback;

    public FeedbackTypeQueryAction(FeedbackTypeDbManager holder,
                                   String language,
                                   ResultCallback callback) {
        this.holder = holder;
        this.language = language;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction thread) {
        FeedBackDbHelp db = holder.db;
        final List<FeedbackTypeBean> result;
        if (db != null) {
            FeedbackTypeDaoImpl daoImpl = (FeedbackTypeDaoImpl) db.getFeedbackTypeDao();
            j_2 query = j_2.a("select * from FeedbackTypeBean where language = ?", 1);
            // A null language binds NULL, which "language = ?" never matches, so the result is an
            // empty list.
            if (language == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, language);
            }
            daoImpl.__db.b();
            Cursor cursor = e.u.n.b.a(daoImpl.__db, query, false, null);
            try {
                // Columns are resolved by name, so the table's column order does not matter.
                int uidIndex = e.k.q.a.a.a(cursor, "uid");
                int idIndex = e.k.q.a.a.a(cursor, "id");
                int categoryIdIndex = e.k.q.a.a.a(cursor, "category_id");
                int typeIndex = e.k.q.a.a.a(cursor, "type");
                int nameIndex = e.k.q.a.a.a(cursor, "name");
                int languageIndex = e.k.q.a.a.a(cursor, "language");
                int channelIndex = e.k.q.a.a.a(cursor, "channel");
                int orderSortIndex = e.k.q.a.a.a(cursor, "order_sort");
                result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    FeedbackTypeBean bean = new FeedbackTypeBean();
                    bean.uid = cursor.getLong(uidIndex);
                    bean.id = cursor.getLong(idIndex);
                    // category_id, type and order_sort are read as int while uid and id are read
                    // as long, so those three must fit in an int.
                    bean.category_id = cursor.getInt(categoryIdIndex);
                    bean.type = cursor.getInt(typeIndex);
                    bean.name = cursor.getString(nameIndex);
                    bean.language = cursor.getString(languageIndex);
                    bean.channel = cursor.getString(channelIndex);
                    bean.order_sort = cursor.getInt(orderSortIndex);
                    result.add(bean);
                }
            } finally {
                // The cursor and query are released even if reading a row throws. In that case no
                // callback fires.
                cursor.close();
                query.release();
            }
            Logger.logInfo("用户反馈根据语言获取类型列表 " + new k_2().a(result), false);
        } else {
            result = null;
        }
        thread.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                if (callback != null)
                    callback.onResult(result);
            }
        });
    }
}
