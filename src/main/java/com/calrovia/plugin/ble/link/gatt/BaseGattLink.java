package com.calrovia.plugin.ble.link.gatt;

import com.calrovia.plugin.ble.device.proto.A5.A5PairWorker;
import com.calrovia.plugin.ble.device.proto.A5.A5SyncWorker;
import com.calrovia.plugin.ble.link.log.BaseLogger;

/**
 * Base of a GATT link: picks the protocol worker that drives the link in a given mode.
 */
public abstract class BaseGattLink extends BaseLogger {

    /**
     * Pair mode runs the pairing worker, Sync and PairToSync run the sync worker; any other mode
     * has no worker and gives null.
     */
    public IBGattHandler createGattHandler(ConnectMode mode, String mac, GattService mainService) {
        if (mode == ConnectMode.Pair) {
            return new A5PairWorker(mac);
        }
        if (mode == ConnectMode.Sync || mode == ConnectMode.PairToSync) {
            return new A5SyncWorker(mac);
        }
        return null;
    }
}
