/*
 * Reads the earliest date stored in the HbHealthDailyActivity table on the worker that runs this
 * action. It then hands that date, as text, to the callback in a main-thread task posted through
 * the given ThreadAction.
 */
package app.device.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.callback.ResultCallback;
import app.dao.DailyActivityDao;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

public class ActivityMinDateQuery implements Action {

    public final ResultCallback callback;
    public final DailyActivityHelper provider;

    public ActivityMinDateQuery(DailyActivityHelper provider, ResultCallback callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction execute) {
        // With no database helper nothing is posted, so the callback is never called.
        if (provider.getDbHelp() != null) {

            DailyActivityDao activityDao =
                    (DailyActivityDao) provider.getDbHelp().dailyActivityDao();
            RoomSQLiteQuery query =
                    RoomSQLiteQuery.acquire("select min(date) from HbHealthDailyActivity", 0);
            Cursor cursor = activityDao.db.query(query);
            String queryResult;
            try {
                // On an empty table min() still returns one row holding NULL, so the callback then
                // gets null rather than a date.
                queryResult = cursor.moveToFirst() ? cursor.getString(0) : null;
            } finally {
                cursor.close();
                query.release();
            }
            // The cursor and query are released before the task is posted, so only this copied
            // string crosses to the main-thread task.
            final String minDate = queryResult;

            execute.execute(
                    new MainThreadTask() {
                        @Override
                        public void runMainThread() {
                            if (callback != null) {
                                callback.onResult(minDate);
                            }
                        }
                    });
        }
    }
}
