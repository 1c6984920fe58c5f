/*
 * Reassigns every stored device record to one user id and renames the device database files to a
 * name built from that id. doAction runs in four steps. It copies all DeviceInfoEntry rows with a
 * raw Room query, writes each row back with uId set to userId, and renames the files from
 * honfit_device_0.db. Finally it reports the rename result through a MainThreadTask.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;

import app.callback.ResultCallback;
import app.dao.DeviceInfoDaoImpl;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.bluetooth.prompt.CommonUtil;
import app.util.AppUtils;

import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.DeviceInfoEntry;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

public class RenameDbAction implements Action {
    
    public final DeviceDbHelp dbHelp;
    public final String userId;
    public final Context context;
    public final ResultCallback<Boolean> callback;
    
    /**
     * All four values are stored as given; a null callback only means the result is not delivered.
     */
    public RenameDbAction(DeviceDbHelp dbHelp, String userId, Context context, ResultCallback<Boolean> callback) {
        this.dbHelp = dbHelp;
        this.userId = userId;
        this.context = context;
        this.callback = callback;
    }
    
    @Override
    public void doAction(ThreadAction threadAction) {
        // Load every stored device entry
        final DeviceInfoDaoImpl dao = (DeviceInfoDaoImpl) dbHelp.getDeviceInfoDao();
        // A raw query with zero bind arguments. The finally block releases it back to Room
        // together with the cursor, even if a column lookup throws.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from DeviceInfoEntry", 0);
        final Cursor cursor = dao.database.query(query);
        final List<DeviceInfoEntry> entries;
        try {
            // Columns are resolved by name once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException when a column is missing, which aborts the action before
            // any update or rename runs.
            final int idIndex = cursor.getColumnIndexOrThrow("id");
            final int nameIndex = cursor.getColumnIndexOrThrow("d_name");
            final int typeIndex = cursor.getColumnIndexOrThrow("d_type");
            final int macIndex = cursor.getColumnIndexOrThrow("d_mac");
            final int uIdIndex = cursor.getColumnIndexOrThrow("uId");
            final int dateIndex = cursor.getColumnIndexOrThrow("date");
            final int statusIndex = cursor.getColumnIndexOrThrow("status");
            final int deviceIdIndex = cursor.getColumnIndexOrThrow("deviceId");
            final int firmwareVersionIndex = cursor.getColumnIndexOrThrow("firmwareVersion");
            final int isCurrentBindIndex = cursor.getColumnIndexOrThrow("isCurrentBind");
            final int isUpLoadIndex = cursor.getColumnIndexOrThrow("isUpLoad");
            final int deviceIdCommIndex = cursor.getColumnIndexOrThrow("deviceIdComm");
            final int firmwareVersionCommIndex = cursor.getColumnIndexOrThrow("firmwareVersionComm");
            final int hardwareVersionCommIndex = cursor.getColumnIndexOrThrow("hardwareVersionComm");
            // The list is sized to the row count, so it doesn't grow while rows are copied.
            entries = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final DeviceInfoEntry entry = new DeviceInfoEntry();
                // The id field is a nullable Long, so a SQL NULL stays null instead of being read
                // as a number.
                if (cursor.isNull(idIndex)) {
                    entry.id = null;
                } else {
                    entry.id = cursor.getLong(idIndex);
                }
                entry.d_name = cursor.getString(nameIndex);
                entry.d_type = cursor.getString(typeIndex);
                entry.d_mac = cursor.getString(macIndex);
                entry.uId = cursor.getString(uIdIndex);
                entry.date = cursor.getString(dateIndex);
                entry.status = cursor.getInt(statusIndex);
                entry.deviceId = cursor.getInt(deviceIdIndex);
                entry.firmwareVersion = cursor.getInt(firmwareVersionIndex);
                entry.isCurrentBind = cursor.getInt(isCurrentBindIndex);
                entry.isUpLoad = cursor.getInt(isUpLoadIndex);
                entry.deviceIdComm = cursor.getString(deviceIdCommIndex);
                entry.firmwareVersionComm = cursor.getString(firmwareVersionCommIndex);
                entry.hardwareVersionComm = cursor.getString(hardwareVersionCommIndex);
                entries.add(entry);
            }
        } finally {
            cursor.close();
            query.release();
        }
        
        // Assign every entry to the current user
        for (int i = 0; i < entries.size(); i++) {
            final DeviceInfoEntry e = entries.get(i);
            e.uId = userId;
            ((DeviceInfoDaoImpl) dbHelp.getDeviceInfoDao()).updateEntries(new DeviceInfoEntry[]{e});
        }
        
        final String curName = "honfit_device_0.db";
        // The new name is passed to AppUtils in three pieces: the honfit_device_ prefix, userId
        // and the .db suffix.
        final String newName = AppUtils.appendTwo(AppUtils.newBuilderString("honfit_device_"), userId, ".db");
        // The rename comes after the uId rewrite, so the rows already carry userId when the files
        // take the per-user name. The returned flag is the only outcome that gets reported.
        final boolean isMigrated = CommonUtil.renameDatabaseFiles(curName, newName, context);
        
        // isMigrated is final, so the anonymous task can capture it. Both the AppUtils call and
        // the callback run inside runMainThread.
        threadAction.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                AppUtils.appendBoolAndSet(AppUtils.newBuilderString("device 数据库名称修改结果 result"), isMigrated, false);
                if (callback != null) {
                    callback.onResult(isMigrated);
                }
            }
        });
    }
}
