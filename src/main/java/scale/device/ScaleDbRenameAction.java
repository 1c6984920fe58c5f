/*
 * Moves every stored scale device to one user, then renames the device database files to a name
 * that embeds that user id. doAction reads all DeviceInfoEntity rows through the DAO's public
 * database field. It sets each row's uId and writes the row back with a separate update call, then
 * calls CommonUtil.renameDatabaseFiles. The boolean result is logged and passed to the listener
 * inside a MainThreadTask handed to the given ThreadAction.
 */
package scale.device;

import android.content.Context;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.hb.scale.db.ScaleDeviceDbHelp;

import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.bean.DeviceInfo;
import app.data.weighting.DeviceInfoDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class ScaleDbRenameAction implements Action {
    public final ScaleDeviceDbHelp dbHelp;
    public final Context context;
    public final String userId;
    /**
     * May be null; the rename result is then only logged.
     */
    public final ResultCallback listener;

    public ScaleDbRenameAction(ScaleDeviceDbHelp dbHelp, String userId, Context context, ResultCallback listener) {
        this.dbHelp = dbHelp;
        this.userId = userId;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void doAction(ThreadAction mThread) {
        // The cast is needed to reach the public db field, which DeviceInfoDao does not declare;
        // any other DeviceInfoDao implementation makes it throw ClassCastException.
        DeviceInfoDaoImpl dao = (DeviceInfoDaoImpl) dbHelp.getDeviceInfoDao();
        // Load every stored device so it can be moved over to the given user id
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from DeviceInfoEntity", 0);
        // The query has no bound arguments; the cursor is closed and the query released in finally
        // even if reading fails.
        Cursor cursor = dao.db.query(statement);
        List<DeviceInfo> deviceInfos;
        try {
            int cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            int cursorIndexOfDName = cursor.getColumnIndexOrThrow("d_name");
            int cursorIndexOfDType = cursor.getColumnIndexOrThrow("d_type");
            int cursorIndexOfDMac = cursor.getColumnIndexOrThrow("d_mac");
            int cursorIndexOfUId = cursor.getColumnIndexOrThrow("uId");
            int cursorIndexOfDate = cursor.getColumnIndexOrThrow("date");
            int cursorIndexOfStatus = cursor.getColumnIndexOrThrow("status");
            int cursorIndexOfDeviceId = cursor.getColumnIndexOrThrow("deviceId");
            int cursorIndexOfFirmwareVersion = cursor.getColumnIndexOrThrow("firmwareVersion");
            int cursorIndexOfIsCurrentBind = cursor.getColumnIndexOrThrow("isCurrentBind");
            int cursorIndexOfIsUpLoad = cursor.getColumnIndexOrThrow("isUpLoad");
            int cursorIndexOfDeviceIdComm = cursor.getColumnIndexOrThrow("deviceIdComm");
            int cursorIndexOfFirmwareVersionComm = cursor.getColumnIndexOrThrow("firmwareVersionComm");
            int cursorIndexOfHardwareVersionComm = cursor.getColumnIndexOrThrow("hardwareVersionComm");
            // An empty table gives an empty list, so the update loop does nothing but the rename
            // still runs.
            deviceInfos = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                DeviceInfo deviceInfo = new DeviceInfo();
                if (cursor.isNull(cursorIndexOfId)) {
                    deviceInfo.id = null;
                } else {
                    deviceInfo.id = cursor.getLong(cursorIndexOfId);
                }
                deviceInfo.d_name = cursor.getString(cursorIndexOfDName);
                deviceInfo.d_type = cursor.getString(cursorIndexOfDType);
                deviceInfo.d_mac = cursor.getString(cursorIndexOfDMac);
                deviceInfo.uId = cursor.getString(cursorIndexOfUId);
                deviceInfo.date = cursor.getString(cursorIndexOfDate);
                deviceInfo.status = cursor.getInt(cursorIndexOfStatus);
                deviceInfo.deviceId = cursor.getInt(cursorIndexOfDeviceId);
                deviceInfo.firmwareVersion = cursor.getInt(cursorIndexOfFirmwareVersion);
                deviceInfo.isCurrentBind = cursor.getInt(cursorIndexOfIsCurrentBind);
                deviceInfo.isUpLoad = cursor.getInt(cursorIndexOfIsUpLoad);
                deviceInfo.deviceIdComm = cursor.getString(cursorIndexOfDeviceIdComm);
                deviceInfo.firmwareVersionComm = cursor.getString(cursorIndexOfFirmwareVersionComm);
                deviceInfo.hardwareVersionComm = cursor.getString(cursorIndexOfHardwareVersionComm);
                deviceInfos.add(deviceInfo);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        // Each update is its own transaction. If row 3 of 5 throws, rows 1 and 2 stay changed, the
        // rename is skipped and the listener is never called.
        for (int i = 0; i < deviceInfos.size(); i++) {
            DeviceInfo deviceInfo = deviceInfos.get(i);
            // update finds the row by id, so a device read with a null id is not rewritten.
            deviceInfo.uId = userId;
            ((DeviceInfoDaoImpl) dbHelp.getDeviceInfoDao()).update(deviceInfo);
        }
        // This runs only after every update. For userId 42 the target name ends in _42.db, and a
        // null userId yields _null.db through string concatenation. renamed reports only the file
        // rename, not the updates.
        final boolean renamed = CommonUtil.renameDatabaseFiles("honfit_scale_0.db", "honfit_scale_" + userId + ".db", context);
        // The result is delivered through mThread as a MainThreadTask rather than on the thread
        // running doAction.
        mThread.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                app.log.Logger.logInfo("scale 数据库名称修改结果 result" + renamed, false);
                if (listener != null) {
                    listener.onResult(renamed);
                }

            }
        });
    }
}
