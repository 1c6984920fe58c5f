/*
 * Background action that loads every stored feedback record whose isUpLoad flag is 0 and passes
 * the list to the callback through a MainThreadTask. The query is built by hand, each row is
 * copied field by field into a new FeedBackBean, and the cursor and query are released in a
 * finally block. The callback gets null when no database is available and an empty list when
 * nothing is pending; loaded lists are also logged as JSON.
 */
package feedback.service.action;

import android.database.Cursor;

import com.brirenia.common.feedback.db.FeedBackBean;
import com.brirenia.common.feedback.db.FeedBackDbHelp;
import app.callback.ResultCallback;
import feedback.service.dao.FeedBackBeanDaoImpl;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import androidx.room.RoomSQLiteQuery;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FeedbackUnuploadedLoader implements Action {

    private final FeedbackDbManager holder;
    private final ResultCallback callback;

    public FeedbackUnuploadedLoader(FeedbackDbManager holder,
                                      ResultCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction thread) {
        FeedBackDbHelp db = holder.db;
        final List<FeedBackBean> result;
        if (db != null) {
            FeedBackBeanDaoImpl daoImpl = (FeedBackBeanDaoImpl) db.getFeedBackDao();
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from FeedBackBean where isUpLoad = ?", 1);
            // 0 is the only value selected, so rows whose isUpLoad holds any other number, or
            // NULL, are left out.
            query.bindLong(1, 0);
            daoImpl.__db.assertNotSuspendingTransaction();
            Cursor cursor = androidx.room.util.DBUtil.query(daoImpl.__db, query, false, null);
            try {
                // Every column is looked up by name; a missing one throws, the finally still frees
                // the cursor and query, and the callback is never called.
                int idIndex = cursor.getColumnIndexOrThrow("id");
                int cateIdIndex = cursor.getColumnIndexOrThrow("feedback_cate_id");
                int contentIndex = cursor.getColumnIndexOrThrow("content");
                int imgUrlsIndex = cursor.getColumnIndexOrThrow("imgUrls");
                int emailIndex = cursor.getColumnIndexOrThrow("email");
                int logFileIndex = cursor.getColumnIndexOrThrow("logFile");
                int deviceTypeIndex = cursor.getColumnIndexOrThrow("deviceType");
                int isUpLoadIndex = cursor.getColumnIndexOrThrow("isUpLoad");
                int extendIndex = cursor.getColumnIndexOrThrow("extend");
                result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    FeedBackBean bean = new FeedBackBean();
                    bean.id = cursor.getLong(idIndex);
                    bean.feedbackCateId = cursor.getString(cateIdIndex);
                    bean.content = cursor.getString(contentIndex);
                    bean.imgUrls = cursor.getString(imgUrlsIndex);
                    bean.email = cursor.getString(emailIndex);
                    bean.logFile = cursor.getString(logFileIndex);
                    bean.deviceType = cursor.getString(deviceTypeIndex);
                    // Because of the filter, each bean built here carries isUpLoad 0.
                    bean.isUpLoad = cursor.getInt(isUpLoadIndex);
                    bean.extend = cursor.getString(extendIndex);
                    result.add(bean);
                }
            } finally {
                cursor.close();
                query.release();
            }
            Logger.logInfo("数据库待上传的用户反馈数据 " + new Gson().toJson(result), false);
        } else {
            result = null;
        }
        // Runs on both branches, so receivers must handle a null list as well as an empty one.
        thread.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                if (callback != null)
                    callback.onResult(result);
            }
        });
    }
}
