/*
 * Sets a new status, in a single UPDATE on DeviceInfoEntry, for every device of one user whose
 * type is in SelroVikType.getJumpDeviceTypeList. Each type in that list gets its own placeholder.
 * The update runs inside a transaction, and afterwards the callback, if present, is posted to the
 * main thread with true.
 */
package app.device.sync2;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brirenia.common.bean.SelroVikType;

import java.io.IOException;
import java.util.List;

import app.callback.ResultCallback;
import app.dao.DeviceInfoDao;
import app.dao.DeviceInfoDaoImpl;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

public class JumpDeviceStatusTask implements Action {

    public final DeviceBindRepository manager;
    public final String userId;
    public final int status;
    public final ResultCallback callback;

    public JumpDeviceStatusTask(DeviceBindRepository manager, String userId, int status, ResultCallback callback) {
        this.manager = manager;
        this.userId = userId;
        this.status = status;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction mechanism) {
        DeviceInfoDao dao = manager.getDatabase().deviceInfoDao();
        List<String> jumpDeviceTypeList = SelroVikType.getJumpDeviceTypeList();
        DeviceInfoDaoImpl daoImpl = (DeviceInfoDaoImpl) dao;
        // 更新该用户所有跳绳类型设备的状态
        StringBuilder builder = new StringBuilder("update DeviceInfoEntry set status = ? where uId = ? and d_type in (");
        StringUtil.appendPlaceholders(builder, jumpDeviceTypeList.size());
        String sql = builder.append(")").toString();
        SupportSQLiteStatement statement = daoImpl.database.compileStatement(sql);
        // Placeholder order: position 1 is the new status, 2 is the user id, and 3 onward are the
        // device types. With two types the statement has four placeholders.
        statement.bindLong(1, status);
        if (userId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, userId);
        }
        int index = 3;
        for (String deviceType : jumpDeviceTypeList) {
            if (deviceType == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, deviceType);
            }
            index++;
        }
        // The transaction ends in finally and rolls back if the update throws. Closing the
        // statement is attempted afterwards, and any IOException from it is ignored.
        daoImpl.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            daoImpl.database.setTransactionSuccessful();
        } finally {
            daoImpl.database.endTransaction();
            try {
                statement.close();
            } catch (IOException ignored) {
            }
        }
        // With no callback the task ends quietly after the update; the status log line is only
        // written when a callback is present.
        if (null == callback) return;
        mechanism.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                app.log.Logger.logInfo(new StringBuilder("更新全部的跳绳设备状态---->").append(status).toString(), false);
                callback.onResult(true);
            }
        });
    }
}
