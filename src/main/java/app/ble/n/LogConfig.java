package app.ble.n;

import app.ble.StoragePaths;
import app.ble.log.Logger;

/** Set-up of the band log at BleDeviceApi.initialize: the log folder exists while saving to files. */
public class LogConfig {
    public static void init() {
        if (Logger.fileEnabled) {
            Logger.resolveDir(StoragePaths.logDir);
        }
    }
}
