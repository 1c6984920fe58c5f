package lib.device.core.ble.link;

import app.callback.ResultCallback;

/**
 * Holds the address of the device whose link was prepared for a firmware upgrade: the upgrade
 * page that starts next works on it.
 */
public class DeviceLinkManager {
    private static DeviceLinkManager instance;
    private String upgradeAddress;

    public static synchronized DeviceLinkManager getInstance() {
        if (instance == null) {
            instance = new DeviceLinkManager();
        }
        return instance;
    }

    public void prepareUpgrade(String address, ResultCallback<Boolean> callback) {
        upgradeAddress = address;
        if (callback != null) {
            callback.onResult(address != null);
        }
    }
}
