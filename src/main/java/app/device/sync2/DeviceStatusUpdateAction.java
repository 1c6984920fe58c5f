package app.device.sync2;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.po.DeviceInfoEntry;

import app.callback.ResultCallback;
import app.dao.DeviceInfoDaoImpl;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.ThreadAction;

/**
 * Stores a device's connection status (7000 connected, 7001 connecting, 7002 not connected) in its
 * record of the user, then calls back with whether a record was found.
 */
public class DeviceStatusUpdateAction implements Action {
    public final DeviceBindRepository owner;
    public final String userId;
    public final HbBleDevice device;
    public final int status;
    public final ResultCallback<Boolean> callback;

    public DeviceStatusUpdateAction(DeviceBindRepository owner, String userId, HbBleDevice device, int status,
                                    ResultCallback<Boolean> callback) {
        this.owner = owner;
        this.userId = userId;
        this.device = device;
        this.status = status;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction action) {
        boolean updated = false;
        if (owner.getDbHelp() != null) {
            DeviceInfoDaoImpl dao = (DeviceInfoDaoImpl) owner.getDbHelp().deviceInfoDao();
            DeviceInfoEntry entry = dao.findByUidAndMac(userId, device.deviceAddress);
            if (entry != null) {
                entry.status = status;
                dao.updateEntries(entry);
                updated = true;
            }
            Logger.logObject("更新了设备状态---> " + status, entry, false);
        }
        if (callback != null) {
            callback.onResult(updated);
        }
    }
}
