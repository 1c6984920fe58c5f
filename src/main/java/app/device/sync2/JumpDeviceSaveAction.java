/*
 * A background action that updates one stored device, matched through MAC and name. It first
 * stamps the current time with updateDate. It then runs the DAO's precompiled status statement
 * with the given type, and finally calls updateStatusExcludingTypes with the list from
 * SelroVikType.getJumpDeviceTypeList. After these three writes it reports true on the main thread.
 */
package app.device.sync2;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.brirenia.common.bean.SelroVikType;

import java.util.Date;

import app.callback.ResultCallback;
import app.dao.DeviceInfoDaoImpl;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

public class JumpDeviceSaveAction implements Action {
    
    public final DeviceBindRepository provider;
    public final String deviceMac;
    public final String deviceName;
    public final int deviceType;
    public final ResultCallback callback;
    
    public JumpDeviceSaveAction(DeviceBindRepository provider, String deviceMac, String deviceName, int deviceType, ResultCallback callback) {
        this.provider = provider;
        this.deviceMac = deviceMac;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction threadAction) {
        // Without a helper no write is made and the callback is never called.
        if (provider.getDbHelp() != null) {
            provider.getDbHelp().getDeviceInfoDao()
                    .updateDate(deviceMac, deviceName,
                            String.valueOf(new Date().getTime()));
          
            DeviceInfoDaoImpl deviceInfoDao = (DeviceInfoDaoImpl) provider.getDbHelp().getDeviceInfoDao();
            SupportSQLiteStatement stmt = deviceInfoDao.updateStatusStatement.acquire();
            deviceInfoDao.database.beginTransaction();
            try {
                // Binding order is deviceType as a long, then MAC, then name. A null string binds
                // SQL NULL.
                stmt.bindLong(1, deviceType);
                if (deviceMac == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, deviceMac);
                }
                if (deviceName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, deviceName);
                }
                stmt.executeUpdateDelete();
                deviceInfoDao.database.setTransactionSuccessful();
            } finally {
                // endTransaction rolls back unless setTransactionSuccessful ran. The statement
                // then goes back to the DAO's pool.
                deviceInfoDao.database.endTransaction();
                deviceInfoDao.updateStatusStatement.release(stmt);
            }
            // This write runs after the typed update and outside its transaction.
            provider.getDbHelp()
                    .getDeviceInfoDao()
                    .updateStatusExcludingTypes(deviceMac, deviceName, SelroVikType.getJumpDeviceTypeList());

            threadAction.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null) {
                        // The callback gets true once all three writes return; an exception from
                        // any of them means it is never called.
                        callback.onResult(true);
                    }
                }
            });
        }
    }
}
