/*
 * Stores a device row for its uid and mac if none exists yet, then calls unbindOthers for that
 * pair and reports true. With no database helper, it reports false. The callback is called
 * directly on the thread running doAction, not posted to the main thread as the other tasks here
 * do.
 */
package app.scale.sync;

import app.bean.DeviceInfo;
import app.callback.ResultCallback;
import app.data.weighting.DeviceInfoDaoImpl;
import app.rx.action.Action;
import app.rx.action.ThreadAction;

/**
 * 保存设备信息到数据库
 */
public class SaveDeviceTask implements Action {

    public final DeviceDatabase database;
    public final DeviceInfo deviceInfo;
    public final ResultCallback callback;

    public SaveDeviceTask(DeviceDatabase database, DeviceInfo deviceInfo, ResultCallback callback) {
        this.database = database;
        this.deviceInfo = deviceInfo;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction threadAction) {
        if (database.getDbHelper() != null) {
            DeviceInfo device = ((DeviceInfoDaoImpl) database.getDbHelper().getDeviceInfoDao()).getByUidAndMac(deviceInfo.uId, deviceInfo.d_mac);

            // An existing row for the same uid and mac is left unchanged, so saving again does not
            // update its stored fields.
            if (device == null) {
                DeviceInfoDaoImpl deviceInfoDao = (DeviceInfoDaoImpl) database.getDbHelper().getDeviceInfoDao();
                // 在事务中插入
                deviceInfoDao.db.beginTransaction();
                // db.endTransaction() sits in finally, so it runs even when the insert throws.
                try {
                    deviceInfoDao.insertionAdapter.insert(new DeviceInfo[]{deviceInfo});
                    deviceInfoDao.db.setTransactionSuccessful();
                } finally {
                    deviceInfoDao.db.endTransaction();
                }
            }

            ((DeviceInfoDaoImpl) database.getDbHelper().getDeviceInfoDao()).unbindOthers(deviceInfo.uId, deviceInfo.d_mac);

            // true is reported whether a row was just inserted or already existed, and it comes
            // after unbindOthers has run in both cases.
            if (callback != null) {
                callback.onResult(true);
            }
        } else {
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

}
