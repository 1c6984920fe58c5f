package shared.core.data;

import com.hb.devices.cache.DeviceCache;
import com.hb.devices.db.DeviceDbHelp;

/**
 * The data session of the signed-in account on the family screens: a family member's health data
 * is read by opening that member's device database (DeviceDbHelp.switchDatabase); prepare() makes
 * sure the signed-in account's own database is the open one again.
 */
public class SessionManager {

    private static SessionManager instance;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void prepare() {
        String ownName = "honfit_device_" + DeviceCache.getUserId() + ".db";
        if (DeviceDbHelp.dbName != null && !DeviceDbHelp.dbName.isEmpty() && !ownName.equals(DeviceDbHelp.dbName)) {
            DeviceDbHelp.resetDatabase();
        }
    }
}
