/*
 * Marks one bound device as uploaded: it looks up the DeviceInfoEntry for the given MAC and user
 * id, sets isUpLoad to 1 and writes the entry back. Nothing is reported to a caller. With no
 * database, or when no entry is found, the table is left unchanged.
 */
package app.device.sync2;

import com.hb.devices.po.DeviceInfoEntry;

import app.dao.DeviceInfoDaoImpl;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.ThreadAction;

public class DeviceMarkUploadedTask implements Action {


    public final DeviceBindRepository manager;
    public final String deviceMac;
    public final String userId;

    public DeviceMarkUploadedTask(DeviceBindRepository manager, String deviceMac, String userId) {

        this.manager = manager;
        this.deviceMac = deviceMac;
        this.userId = userId;
    }

    @Override
    public void doAction(ThreadAction mechanism) {
        if (null == manager.getDatabase()) return;
        DeviceInfoEntry entry = ((DeviceInfoDaoImpl) manager.getDatabase().deviceInfoDao()).findDevice(deviceMac, userId);
        if (entry != null) {
            entry.isUpLoad = 1;
            ((DeviceInfoDaoImpl) manager.getDatabase().deviceInfoDao()).update(new DeviceInfoEntry[]{entry});
            Logger.log("设置了一个设备为已上传状态！", false);
        }
    }
}
