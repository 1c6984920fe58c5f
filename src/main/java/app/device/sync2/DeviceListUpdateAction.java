/*
 * Writes a batch of device records back through the DAO's update adapter inside one database
 * transaction, then logs the list. It does nothing, and reports nothing, when there is no database
 * helper.
 */
package app.device.sync2;

import app.dao.DeviceInfoDao;
import app.dao.DeviceInfoDaoImpl;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.ThreadAction;

import java.util.List;

public class DeviceListUpdateAction implements Action {
    public final DeviceBindRepository owner;
    /**
     * The raw List is passed as is to handleMultiple, so its elements must be entities the update
     * adapter accepts.
     */
    public final List devices;

    public DeviceListUpdateAction(DeviceBindRepository owner, List devices) {
        this.owner = owner;
        this.devices = devices;
    }

    @Override
    public void doAction(ThreadAction action) {
        if (owner.getDbHelp() != null) {
            DeviceInfoDao dao = owner.getDbHelp().deviceInfoDao();
            DeviceInfoDaoImpl daoImpl = (DeviceInfoDaoImpl) dao;
            // 在一个事务中逐条更新设备记录
            daoImpl.database.beginTransaction();
            try {
                daoImpl.updateAdapter.handleMultiple(devices);
                // Reached only if handleMultiple did not throw, so endTransaction either commits
                // every update or rolls them all back.
                daoImpl.database.setTransactionSuccessful();
            } finally {
                daoImpl.database.endTransaction();
            }
            Logger.logObject("更新了设备列表--->", devices, false);
        }
    }
}
