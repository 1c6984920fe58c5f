package com.calrovia.plugin.ble.device.proto;

import com.calrovia.plugin.ble.data.LSProtocolType;

import java.io.File;
import java.util.UUID;

/**
 * Which protocol a service speaks, and whether a file can be pushed to a device.
 */
public class ProtocolRegistry {
    public static ProtocolRegistry instance;

    public static synchronized ProtocolRegistry getInstance() {
        if (instance == null) {
            instance = new ProtocolRegistry();
        }
        return instance;
    }

    public LSProtocolType getProtocolType(UUID serviceUuid) {
        if (GattUuids.PEDOMETER_SERVICE_UUID_A5.equals(serviceUuid)) {
            return LSProtocolType.A5;
        }
        return LSProtocolType.Unknown;
    }

    /**
     * A file can be pushed when it exists, is not empty and fits the 32-bit size field of the
     * transfer.
     */
    public boolean checkUpgradeFile(String mac, File file, String model) {
        return file != null && file.isFile() && file.length() > 0 && file.length() <= Integer.MAX_VALUE;
    }
}
