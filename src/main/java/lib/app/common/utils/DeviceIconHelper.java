package lib.app.common.utils;

import app.bluetooth.prompt.CommonUtil;

/**
 * The picture of a device type.
 */
public class DeviceIconHelper {

    public static int getDeviceIcon(String deviceType) {
        return CommonUtil.deviceImageRes(deviceType);
    }
}
