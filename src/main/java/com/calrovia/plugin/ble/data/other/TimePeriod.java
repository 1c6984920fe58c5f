package com.calrovia.plugin.ble.data.other;

/**
 * How long a link has been up, in coarse steps.
 */
public enum TimePeriod {
    UNKNOWN,
    LESS_THAN_ONE_MINUTE,
    LESS_THAN_TEN_MINUTES,
    LESS_THAN_ONE_HOUR,
    MORE_THAN_ONE_HOUR,
}
