package app.dao;

import com.hb.devices.po.dial.HbCloudDial;

/**
 * The cloud dial catalogue (table HbCloudDial); DialDao implements it.
 */
public interface HealthRecordDaoContract {
    HbCloudDial findDial(String skinId, String language, String fwId);
}
