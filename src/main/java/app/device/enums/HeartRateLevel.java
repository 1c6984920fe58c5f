/*
 * Three heart rate levels: low, middle and high.
 */
package app.device.enums;

public enum HeartRateLevel {
    HEART_RATE_LEVEL_LOW, HEART_RATE_LEVEL_MIDDLE, HEART_RATE_LEVEL_HIGH;
}
