/*
 * Stores a device's binding status for a user, keyed by user id and device MAC, then reports true
 * to the callback through a MainThreadTask. doAction updates the existing device-info row, or
 * inserts a new one for status 7000 only. Status 7000 also refreshes the row's date and runs
 * updateStatusByTypes with the jump device type list. A missing row with any other status is only
 * logged.
 */
package app.device.sync2;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.log.Logger;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.dao.DeviceInfoDaoImpl;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.po.DeviceInfoEntry;
import com.brirenia.common.bean.SelroVikType;

import java.util.Date;

public class DeviceBindTask implements Action {
    public final DeviceBindRepository owner;
    public final String userId;
    public final HbBleDevice device;
    public final int status;
    public final ResultCallback callback;

    public DeviceBindTask(DeviceBindRepository owner, final String userId, final HbBleDevice device, int status, final ResultCallback callback) {
        this.owner = owner;
        this.userId = userId;
        this.device = device;
        this.status = status;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction thread) {
        // With no database helper the task returns early and the callback is never invoked.
        if (owner.getDbHelp() == null) return;
        DeviceInfoDaoImpl deviceInfoDao = (DeviceInfoDaoImpl) owner.getDbHelp().getDeviceInfoDao();
        DeviceInfoEntry entry = deviceInfoDao.findByUidAndMac(userId, device.deviceAddress);
        if (entry != null) {
            if (status == 7000) {
                deviceInfoDao.updateDate(userId, device.deviceAddress, new Date().getTime() + "");
                // 更新绑定状态
                SupportSQLiteStatement statement = deviceInfoDao.updateBindStatement.acquire();
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached, so a failing update is rolled back.
                deviceInfoDao.database.beginTransaction();
                try {
                    // Placeholders are bound in order: the constant 1, the status, the user id,
                    // then the MAC; null ids go through bindNull rather than bindString.
                    statement.bindLong(1, 1);
                    statement.bindLong(2, status);
                    if (userId == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, userId);
                    }
                    if (device.deviceAddress == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, device.deviceAddress);
                    }
                    statement.executeUpdateDelete();
                    deviceInfoDao.database.setTransactionSuccessful();
                } finally {
                    deviceInfoDao.database.endTransaction();
                    // The statement comes from the DAO's shared pool and is released even on
                    // failure so later callers can reuse it.
                    deviceInfoDao.updateBindStatement.release(statement);
                }
                deviceInfoDao.updateStatusByTypes(userId, device.deviceAddress, SelroVikType.getJumpDeviceTypeList());
            } else {
                // For any other status the existing row is written back with only its status
                // changed and the rest of the loaded entry as it was.
                entry.status = status;
                deviceInfoDao.updateEntries(new DeviceInfoEntry[]{entry});
            }
        } else {
            if (status == 7000) {
                // A new row is marked as currently bound and not yet uploaded; device id and
                // firmware version are stored both parsed to int and as the raw strings.
                entry = new DeviceInfoEntry();
                entry.isCurrentBind = 1;
                entry.date = new Date().getTime() + "";
                entry.status = status;
                entry.uId = userId;
                entry.d_mac = device.deviceAddress;
                entry.d_name = device.deviceName;
                entry.d_type = device.deviceType;
                entry.deviceId = StringUtils.parseInt(device.deviceId);
                entry.deviceIdComm = device.deviceId;
                entry.firmwareVersion = StringUtils.parseInt(device.version);
                entry.firmwareVersionComm = device.version;
                entry.isUpLoad = 0;
                deviceInfoDao.insertEntries(new DeviceInfoEntry[]{entry});
                // 绑定时 更新跳绳逻辑
                deviceInfoDao.updateStatusByTypes(userId, device.deviceAddress, SelroVikType.getJumpDeviceTypeList());
            } else {
                // Nothing is stored on this path, yet the callback below still receives true.
                Logger.logInfo("跳绳---未插入或已删除,不用处理---", false);
            }
        }
        thread.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                if (callback != null) {
                    callback.onResult(true);
                }
            }
        });
    }
}
