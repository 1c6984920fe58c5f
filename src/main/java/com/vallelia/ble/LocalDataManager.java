package com.vallelia.ble;

import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.data.dao.impl.base.BaseDaoManager;
import com.vallelia.ble.data.manage.database.DaoSession;
import com.vallelia.ble.protocol.model.BasicInfo;

import org.greenrobot.greendao.AbstractDao;

/** What the band SDK keeps on the phone: its health database and the last band and basic info. */
public class LocalDataManager {

    /** Empties every table of the band SDK's health database. */
    public static void deleteAllHealthDbData() {
        DaoSession session = BaseDaoManager.getDaoSession();
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            dao.deleteAll();
        }
    }

    public static BasicInfo getBasicInfo() {
        return BLEManager.lastBasicInfo();
    }

    public static BLEDevice getLastConnectedDeviceInfo() {
        return BLEManager.lastConnectedDevice();
    }
}
