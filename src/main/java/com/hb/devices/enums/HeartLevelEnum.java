/*
 * Three heart rate levels: low, middle and high.
 */
package com.hb.devices.enums;

public enum HeartLevelEnum {
    /**
     * low
     */
    HEART_RATE_LEVEL_LOW,
    /**
     * middle
     */
    HEART_RATE_LEVEL_MIDDLE,
    /**
     * high
     */
    HEART_RATE_LEVEL_HIGH;

}
