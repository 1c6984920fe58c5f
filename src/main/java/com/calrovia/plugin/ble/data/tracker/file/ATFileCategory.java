/*
 * Maps the one-byte file category code used by the file messages to an enum, and back again
 * through getValue.
 */
package com.calrovia.plugin.ble.data.tracker.file;

public enum ATFileCategory {
    Unknown(0x00),
    Log(0x01),                      /* 日志 */
    MusicBackground(0x02),          /* 音乐播放背景 */
    CallerAvatar(0x03),             /* 来电联系人头像 */
    WatchFace(0x04),                /* 表盘 */
    AGPS(0x05),                     /* AGPS星历 */;

    public int value;

    ATFileCategory(int value) {
        this.value = value;
    }

    /**
     * Scans all constants in turn. A code with no match, such as 0x09, falls back to Unknown, the
     * same result as 0x00.
     */
    public static ATFileCategory getFileCategory(int value) {
        for (ATFileCategory item : ATFileCategory.values()) {
            if (item.getValue() == value) {
                return item;
            }
        }
        return ATFileCategory.Unknown;
    }

    public int getValue() {
        return value;
    }
}
