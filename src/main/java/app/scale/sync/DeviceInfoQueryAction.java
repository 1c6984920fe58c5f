/*
 * Reads every DeviceInfoEntity row for one user, newest date first, and posts the list to a
 * callback through a MainThreadTask. The work runs only when the holder's database helper exists;
 * otherwise nothing is queried and the callback is never called. The query is built by hand and
 * run on the dao's database. Each row is copied field by field into a DeviceInfo, and the cursor
 * and query are released before the result is posted.
 */
package app.scale.sync;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.bean.DeviceInfo;
import app.callback.ResultCallback;
import app.data.weighting.DeviceInfoDaoImpl;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

import java.util.ArrayList;
import java.util.List;

/** 设备 查询 */
public class DeviceInfoQueryAction implements Action {
    public final DeviceDatabase database;
    public final String userId;
    /** 查询结果回调 */
    public final ResultCallback callback;
    public DeviceInfoQueryAction(DeviceDatabase database, String userId,
                                 ResultCallback callback) {
        this.database = database;
        this.userId = userId;
        this.callback = callback;
    }
    @Override public void doAction(ThreadAction cache) {
        if(database.getDbHelper()!=null) {
            // The cast to the Impl type is what exposes its db field, which the hand-built query
            // below runs on.
            DeviceInfoDaoImpl dao = (DeviceInfoDaoImpl) database.getDbHelper().deviceInfoDao();
            // The argument count 1 must match the single placeholder in the SQL.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from DeviceInfoEntity where uId = ? order by date DESC", 1);
            // A null userId binds SQL NULL, and "uId = NULL" is never true, so a null user yields
            // an empty list.
            if (userId == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, userId);
            }
            Cursor cursor = dao.db.query(query);
            final List<DeviceInfo> result;
            try {
                // Each lookup throws if the column is absent; the finally block still closes the
                // cursor, but no result is posted.
                int idIndex = cursor.getColumnIndexOrThrow("id");
                int nameIndex = cursor.getColumnIndexOrThrow("d_name");
                int typeIndex = cursor.getColumnIndexOrThrow("d_type");
                int macIndex = cursor.getColumnIndexOrThrow("d_mac");
                int uIdIndex = cursor.getColumnIndexOrThrow("uId");
                int dateIndex = cursor.getColumnIndexOrThrow("date");
                int statusIndex = cursor.getColumnIndexOrThrow("status");
                int deviceIdIndex = cursor.getColumnIndexOrThrow("deviceId");
                int firmwareVersionIndex = cursor.getColumnIndexOrThrow("firmwareVersion");
                int isCurrentBindIndex = cursor.getColumnIndexOrThrow("isCurrentBind");
                int isUpLoadIndex = cursor.getColumnIndexOrThrow("isUpLoad");
                int deviceIdCommIndex = cursor.getColumnIndexOrThrow("deviceIdComm");
                int firmwareVersionCommIndex = cursor.getColumnIndexOrThrow("firmwareVersionComm");
                int hardwareVersionCommIndex = cursor.getColumnIndexOrThrow("hardwareVersionComm");
                // Sized from the row count so adding rows does not grow the list.
                result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    DeviceInfo info = new DeviceInfo();
                    // id is read through isNull because getLong cannot report NULL, so a missing
                    // id stays null instead of becoming a number.
                    if (cursor.isNull(idIndex)) {
                        info.id = null;
                    } else {
                        info.id = cursor.getLong(idIndex);
                    }
                    info.d_name = cursor.getString(nameIndex);
                    info.d_type = cursor.getString(typeIndex);
                    info.d_mac = cursor.getString(macIndex);
                    info.uId = cursor.getString(uIdIndex);
                    info.date = cursor.getString(dateIndex);
                    info.status = cursor.getInt(statusIndex);
                    info.deviceId = cursor.getInt(deviceIdIndex);
                    info.firmwareVersion = cursor.getInt(firmwareVersionIndex);
                    info.isCurrentBind = cursor.getInt(isCurrentBindIndex);
                    info.isUpLoad = cursor.getInt(isUpLoadIndex);
                    info.deviceIdComm = cursor.getString(deviceIdCommIndex);
                    info.firmwareVersionComm = cursor.getString(firmwareVersionCommIndex);
                    info.hardwareVersionComm = cursor.getString(hardwareVersionCommIndex);
                    result.add(info);
                }
            } finally {
                // The cursor is closed before the query goes back to Room's pool; the query must
                // not be used after release.
                cursor.close();
                query.release();
            }
            // result is final so the anonymous task can capture it, and it is posted only after
            // the cursor is closed.
            cache.execute(new MainThreadTask() {
                @Override public void runMainThread() {
                    // A null callback only skips delivery; the query has already run.
                    if(callback!=null) {
                        callback.onResult(result);
                    }
                }
            });
        }
    }
}
