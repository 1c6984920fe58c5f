/*
 * Reads the stored device row for a uid and mac, logs the uid, mac and deviceIdComm, and hands the
 * DeviceInfo row itself to the callback on the main thread.
 */
package app.scale.sync;

import app.bean.DeviceInfo;
import app.callback.ResultCallback;
import app.data.weighting.DeviceInfoDaoImpl;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.util.AppUtils;

/**
 * 从数据库中获取一个设备的详细信息
 */
public class QueryDeviceTask implements Action {

    public final DeviceDatabase database;
    public final String uid;
    public final String mac;
    public final ResultCallback callback;

    public QueryDeviceTask(DeviceDatabase database, String uid, String mac, ResultCallback callback) {
        this.database = database;
        this.uid = uid;
        this.mac = mac;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction threadAction) {
        if (database.getDbHelper() != null) {
            DeviceInfo devices = ((DeviceInfoDaoImpl) database.getDbHelper().getDeviceInfoDao()).getByUidAndMac(uid, mac);

            // When no row matches, or when the database helper is null, the callback is not called
            // at all. This differs from the DeviceInfoTask lookup, which passes null on a miss, so
            // callers of this task get no reply in those cases.
            if (devices != null) {
                Logger.logErrorWithTag("【Scale】",
                        AppUtils.newBuilderString("查询数据库设备信息：").append(uid).append("::").append(mac).append("::").append(devices.deviceIdComm).toString(),
                        false
                );

                // The callback receives the same DeviceInfo object the DAO returned, not a copy.
                final DeviceInfo finalDeviceInfo = devices;

                threadAction.execute(new MainThreadTask() {

                    @Override
                    public void runMainThread() {
                        if (callback != null) {
                            callback.onResult(finalDeviceInfo);
                        }
                    }
                });
            }
        }
    }

}
