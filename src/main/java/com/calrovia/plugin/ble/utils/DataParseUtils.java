package com.calrovia.plugin.ble.utils;

import com.calrovia.plugin.ble.data.LSDeviceInfo;

/**
 * Values the plugin works out from raw device data.
 */
public class DataParseUtils {

    /**
     * Battery percent from the voltage, linear between 3.6 V (0%) and 4.1 V (100%), the range the
     * SDK's DataParser.getBatteryLevel uses for trackers without a model of their own.
     */
    public static int getPedometerBattery(LSDeviceInfo deviceInfo, double voltage) {
        double full = 4.1;
        double empty = 3.6;
        if (voltage >= full) return 100;
        if (voltage <= empty) return 0;
        return (int) Math.round((voltage - empty) / (full - empty) * 100);
    }
}
