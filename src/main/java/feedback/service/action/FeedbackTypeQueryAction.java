/*
 * Background action that reads all cached feedback types stored for one language and hands the
 * list to the callback through a MainThreadTask. It builds a Room query by hand, maps each cursor
 * row by column name onto a new FeedbackTypeBean, and closes the cursor and releases the query in
 * a finally block. Without a database the callback receives null; with no matching rows it
 * receives an empty list.
 */
package feedback.service.action;

import android.database.Cursor;

import com.brirenia.common.feedback.db.FeedBackDbHelp;
import com.brirenia.common.net.response.FeedbackTypeBean;
import app.callback.ResultCallback;
import feedback.service.dao.FeedbackTypeDaoImpl;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import androidx.room.RoomSQLiteQuery;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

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
            // acquire takes the SQL and its parameter count, here one; the query must be released
            // afterwards, which the finally does.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from FeedbackTypeBean where language = ?", 1);
            // A null language is bound as NULL, which '=' never matches, so the result is an empty
            // list.
            if (language == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, language);
            }
            daoImpl.__db.assertNotSuspendingTransaction();
            // The false and null arguments mean the cursor is not copied and no cancellation
            // signal is given.
            Cursor cursor = androidx.room.util.DBUtil.query(daoImpl.__db, query, false, null);
            try {
                // getColumnIndexOrThrow throws if a column is absent; the finally still frees the
                // cursor and query, but the exception escapes and the callback never runs.
                int uidIndex = cursor.getColumnIndexOrThrow("uid");
                int idIndex = cursor.getColumnIndexOrThrow("id");
                int categoryIdIndex = cursor.getColumnIndexOrThrow("category_id");
                int typeIndex = cursor.getColumnIndexOrThrow("type");
                int nameIndex = cursor.getColumnIndexOrThrow("name");
                int languageIndex = cursor.getColumnIndexOrThrow("language");
                int channelIndex = cursor.getColumnIndexOrThrow("channel");
                int orderSortIndex = cursor.getColumnIndexOrThrow("order_sort");
                // Sized to the row count so the list does not grow while rows are added.
                result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    FeedbackTypeBean bean = new FeedbackTypeBean();
                    bean.uid = cursor.getLong(uidIndex);
                    bean.id = cursor.getLong(idIndex);
                    bean.category_id = cursor.getInt(categoryIdIndex);
                    bean.type = cursor.getInt(typeIndex);
                    bean.name = cursor.getString(nameIndex);
                    bean.language = cursor.getString(languageIndex);
                    bean.channel = cursor.getString(channelIndex);
                    bean.order_sort = cursor.getInt(orderSortIndex);
                    result.add(bean);
                }
            } finally {
                cursor.close();
                query.release();
            }
            Logger.logInfo("用户反馈根据语言获取类型列表 " + new Gson().toJson(result), false);
        } else {
            result = null;
        }
        // The callback runs whether or not the database was present, so receivers must handle a
        // null list.
        thread.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                if (callback != null)
                    callback.onResult(result);
            }
        });
    }
}
