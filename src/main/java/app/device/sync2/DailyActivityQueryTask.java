/*
 * Looks up the newest daily-activity row dated within the past year and passes it, or null, to a
 * callback. doAction runs on the thread the Action scheduler supplies. It reads the DAO's database
 * directly through a pooled Room query and maps the first cursor row field by field into an
 * HbHealthDailyActivity. It frees the cursor and the query before calling back. The callback is
 * called on that same thread; it is not posted to the main thread.
 */
package app.device.sync2;

import android.database.Cursor;

import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.dao.DailyActivityDao;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import androidx.room.RoomSQLiteQuery;

import com.hb.devices.po.activity.HbHealthDailyActivity;

public class DailyActivityQueryTask implements Action {

        public final DailyActivityHelper provider;
        public final ResultCallback callback;

        public DailyActivityQueryTask(DailyActivityHelper provider, ResultCallback callback) {
            this.provider = provider;
            this.callback = callback;
        }

        @Override
        public void doAction(ThreadAction threadAction) {
            // Without a database helper nothing is queried and the callback is never called, so a
            // caller waiting on it gets no answer.
            if (provider.getDbHelp() == null) {
                return;
            }
            // The lower bound is in epoch milliseconds. The date column is cast to an integer so
            // that the comparison is numeric rather than a string comparison.
            long targetTime = CommonUtil.oneYearAgo().getTime();
            DailyActivityDao dailyActivityDao = (DailyActivityDao) provider.getDbHelp().getDailyActivityDao();
            HbHealthDailyActivity activity;
            // 查询最近的一条活动记录
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from HbHealthDailyActivity where cast(date as int) >= ? order by date DESC", 1);
            // acquire takes a pooled query sized for one argument. It must be handed back with
            // release(), which the finally block does after the cursor is closed.
            query.bindLong(1, targetTime);
            Cursor cursor = dailyActivityDao.db.query(query, null);
            try {
                // getColumnIndexOrThrow throws if a column is absent, so a renamed or missing
                // column fails here before any row is read.
                int idIndex = cursor.getColumnIndexOrThrow("id");
                int nameIndex = cursor.getColumnIndexOrThrow("d_name");
                int typeIndex = cursor.getColumnIndexOrThrow("d_type");
                int macIndex = cursor.getColumnIndexOrThrow("d_mac");
                int stepCountIndex = cursor.getColumnIndexOrThrow("total_step_count");
                int distanceIndex = cursor.getColumnIndexOrThrow("total_distance");
                int standUpCountIndex = cursor.getColumnIndexOrThrow("stand_up_count");
                int sleepTimeIndex = cursor.getColumnIndexOrThrow("total_sleep_time");
                int caloryIndex = cursor.getColumnIndexOrThrow("total_calory");
                int activityTimeIndex = cursor.getColumnIndexOrThrow("total_activity_time");
                int silentHeartRateIndex = cursor.getColumnIndexOrThrow("silentHeartRate");
                int configTypeIndex = cursor.getColumnIndexOrThrow("configType");
                int dateIndex = cursor.getColumnIndexOrThrow("date");
                int expandInfoIndex = cursor.getColumnIndexOrThrow("expandInfo");
                // Only the first row is read. With date DESC that is the latest day in range: of
                // two rows dated d1 < d2, the d2 row is returned. An empty result yields null.
                if (cursor.moveToFirst()) {
                    activity = new HbHealthDailyActivity();
                    // id is a nullable Long, so an SQL NULL stays null instead of becoming 0
                    // through getLong.
                    if (cursor.isNull(idIndex)) {
                        activity.id = null;
                    } else {
                        activity.id = cursor.getLong(idIndex);
                    }
                    activity.d_name = cursor.getString(nameIndex);
                    activity.d_type = cursor.getString(typeIndex);
                    activity.d_mac = cursor.getString(macIndex);
                    activity.total_step_count = cursor.getInt(stepCountIndex);
                    activity.total_distance = cursor.getInt(distanceIndex);
                    activity.stand_up_count = cursor.getInt(standUpCountIndex);
                    activity.total_sleep_time = cursor.getInt(sleepTimeIndex);
                    activity.total_calory = cursor.getInt(caloryIndex);
                    activity.total_activity_time = cursor.getInt(activityTimeIndex);
                    activity.silentHeartRate = cursor.getString(silentHeartRateIndex);
                    activity.configType = cursor.getInt(configTypeIndex);
                    activity.date = cursor.getString(dateIndex);
                    activity.expandInfo = cursor.getString(expandInfoIndex);
                } else {
                    activity = null;
                }
            } finally {
                cursor.close();
                query.release();
            }
            
            // activity is always assigned at this point, because any exception inside the try
            // propagates past here.
            if (callback != null) {
                callback.onResult(activity);
            }
        }
    }
