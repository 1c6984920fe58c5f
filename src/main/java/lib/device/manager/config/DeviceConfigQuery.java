package lib.device.manager.config;

import com.hb.devices.enums.ConfigQueryEnum;

import lib.manager.app.device.DeviceGuard;

/**
 * Reads a settings group back from the connected device.
 */
public class DeviceConfigQuery {

    public static void query(ConfigQueryEnum group) {
        DeviceGuard.queryConfig(group);
    }
}
