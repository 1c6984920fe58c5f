package com.calrovia.ble.bean.constant;

/**
 * Kinds of configuration a device uploads (DataParser.getDeviceConfigInfoType reads codes 00 to 06 for the first seven).
 */
public enum DeviceConfigInfoType {
    MOMBO_PLUS_PEDOMETER_FLASH_INFO,
    A5_PEDOMETER_USER_INFO,
    A5_PEDOMETER_ALARM_CLOCK,
    PEDOMETER_INCOMING_CALL_MESSAGE,
    A5_HEART_RATE_DETECTION,
    A5_PEDOMETER_SEDENTARY,
    A5_PEDOMETER_ANTI_LOST,
    A2_PEDOMETER_USER_MESSAGE,
    A2_PEDOMETER_CURRENT_STATE,
    A2_PEDOMETER_WEEK_TARGET_STATE,
    A2_PEDOMETER_UNIT_CONVERSION;
}
