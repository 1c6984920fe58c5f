package core.device.base.util;

import app.scale.util.ScaleDeviceUtils;

/**
 * Device types the device page does not show (scales have their own page).
 */
public class DeviceTypeChecker {

    public static boolean isExcluded(String deviceType) {
        return ScaleDeviceUtils.isScale(deviceType);
    }
}
