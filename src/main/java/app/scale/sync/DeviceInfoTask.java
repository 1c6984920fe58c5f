/*
 * Looks up the stored device row for a uid and mac and hands the callback a DeviceInfoEntry copy
 * of it, or null when no row matches. The lookup and the copy run on the action's thread; only the
 * callback moves to the main thread. When the database helper is null, neither step runs and no
 * callback is made.
 */
package app.scale.sync;

import app.callback.ResultCallback;
import app.data.weighting.DeviceInfoDaoImpl;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.bean.DeviceInfo;
import com.hb.devices.po.DeviceInfoEntry;

/**
 * 查询设备信息
 */
public class DeviceInfoTask implements Action {

    public final DeviceDatabase database;
    public final String uid;
    public final String mac;
    public final ResultCallback callback;

    public DeviceInfoTask(DeviceDatabase database, String uid, String mac, ResultCallback callback) {
        this.database = database;
        this.uid = uid;
        this.mac = mac;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction threadAction) {
        if (database.getDbHelper() != null) {
            // The lookup returns null when no row is stored for this uid and mac.
            DeviceInfo devices = ((DeviceInfoDaoImpl) database.getDbHelper().getDeviceInfoDao()).getByUidAndMac(uid, mac);

            // The entry is created only when a row exists, so the null check below also guards
            // every field write.
            final DeviceInfoEntry deviceInfoEntry = devices == null ? null : new DeviceInfoEntry();
            if (devices != null) {
                // Fields are copied one by one, so a field reaches callers only if it is listed
                // here. That includes the three Comm fields below.
                deviceInfoEntry.d_mac = devices.d_mac;
                deviceInfoEntry.d_name = devices.d_name;
                deviceInfoEntry.d_type = devices.d_type;
                deviceInfoEntry.uId = devices.uId;
                deviceInfoEntry.date = devices.date;
                deviceInfoEntry.status = devices.status;
                deviceInfoEntry.deviceId = devices.deviceId;
                deviceInfoEntry.firmwareVersion = devices.firmwareVersion;
                deviceInfoEntry.isCurrentBind = devices.isCurrentBind;
                deviceInfoEntry.isUpLoad = devices.isUpLoad;

                deviceInfoEntry.deviceIdComm = devices.deviceIdComm;
                deviceInfoEntry.firmwareVersionComm = devices.firmwareVersionComm;
                deviceInfoEntry.hardwareVersionComm = devices.hardwareVersionComm;
            }

            // The callback receives the copy (or null when no row is stored), not the stored
            // DeviceInfo, on the main thread.
            threadAction.execute(new MainThreadTask() {

                @Override
                public void runMainThread() {
                    if (callback != null) {
                        callback.onResult(deviceInfoEntry);
                    }
                }
            });
        }
    }

}
