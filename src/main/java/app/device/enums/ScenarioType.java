package app.device.enums;

/**
 * Ordinals follow declaration order: customize 0, getup 1, sleep 2.
 */
public enum ScenarioType {
    // 自定义
    TYPE_CUSTOMIZE,
    // 起床锚点
    TYPE_GETUP,
    // 睡眠锚点
    TYPE_SLEEP,
    // 提醒
    TYPE_REMINDER,
}
