/*
 * Declares the operations on bound-device records. Most are keyed by user id plus MAC: find,
 * delete, and update firmware fields, status or date. findByUid returns every record for one user.
 * insertEntries and updateEntries take any number of entries.
 */
package app.dao;

import com.hb.devices.po.DeviceInfoEntry;
import java.util.List;

/**
 * The bound-device records (table DeviceInfoEntry); DeviceInfoDaoImpl implements it.
 */
public interface DeviceInfoDao {
    void insertEntries(DeviceInfoEntry... entries);

    void updateEntries(DeviceInfoEntry... entries);

    void deleteByUidAndMac(String uId, String mac);

    DeviceInfoEntry findByUidAndMac(String uId, String mac);

    void updateFirmware(String uId, String mac, int newVersion, String newVersionComm, String newHardVersion, String deviceIdComm);

    /**
     * Takes a list of type strings; updateStatusExcludingTypes takes the same inputs for the types
     * outside that list.
     */
    void updateStatusByTypes(String uId, String mac, List<String> types);

    void updateStatusExcludingTypes(String uId, String mac, List<String> types);

    void updateDate(String uId, String mac, String date);

    List<DeviceInfoEntry> findByUid(String uId);
}
