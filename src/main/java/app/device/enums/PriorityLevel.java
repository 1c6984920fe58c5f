package app.device.enums;

/**
 * Declared from highest to lowest, so HIGH has ordinal 0 and LOW 2.
 */
public enum PriorityLevel {
    /**
     * 优先级别-- 高
     */
    HIGH,
    /**
     * 优先级别--中
     */
    MIDDLE,
    /**
     * 优先级别--低
     */
    LOW,

}
