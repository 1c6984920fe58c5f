package app.data.weighting;

import app.bean.DeviceInfo;

/**
 * The scale devices of a user (table DeviceInfoEntity); DeviceInfoDaoImpl implements it.
 */
public interface DeviceInfoDao {
    void insert(DeviceInfo... values);

    void update(DeviceInfo... values);

    void unbindOthers(String uId, String d_mac);

    DeviceInfo getByUidAndMac(String uId, String d_mac);
}
