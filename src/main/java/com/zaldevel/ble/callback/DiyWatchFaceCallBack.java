/*
 * Reports a custom watch-face configuration through onDiyWatchFaceStatus and provides two
 * decoders: DiyWatchFaceLocation for the slot position and DiyWatchFaceFunction for what the slot
 * shows. Each decoder scans its constants linearly and has its own fallback.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.DiyWatchFaceConfigBean;

public interface DiyWatchFaceCallBack {

    /**
     * Nine slots numbered 1 to 9 row by row across a 3x3 grid: 1 is top-left, 5 is the centre and
     * 9 is bottom-right.
     */
    enum DiyWatchFaceLocation {
        LEFT_UP(1),
        MIDDLE_UP(2),
        RIGHT_UP(3),
        LEFT_MIDDLE(4),
        MIDDLE(5),
        RIGHT_MIDDLE(6),
        LEFT_DOWN(7),
        MIDDLE_DOWN(8),
        RIGHT_DOWN(9);
        /**
         * Slot number as exchanged with the device.
         */
        private final int Location;

        DiyWatchFaceLocation(int location) {
            this.Location = location;
        }

        /**
         * An unknown slot number, such as 0 or 10, maps to LEFT_UP, the same as 1.
         */
        public static DiyWatchFaceLocation intToEnum(int status) {
            for (DiyWatchFaceLocation diyWatchFaceLocation : DiyWatchFaceLocation.values()) {
                if (diyWatchFaceLocation.getLocation() == status) {
                    return diyWatchFaceLocation;
                }
            }
            return LEFT_UP;
        }

        public final int getLocation() {
            return this.Location;
        }
    }

    /**
     * Function codes 0 to 5, where 0 switches the slot off.
     */
    enum DiyWatchFaceFunction {
        /**
         * 关闭
         */
        OFF(0),
        /**
         * 电池
         */
        BATTERY(1),
        /**
         * 日期
         */
        GENERAL_DATE(2),
        /**
         * 步数
         */
        STEP(3),
        /**
         * 卡路里
         */
        CALORIE(4),
        /**
         * 心率
         */
        HEART_RATE(5);
        private final int Function;

        DiyWatchFaceFunction(int function) {
            this.Function = function;
        }

        /**
         * An unmatched code falls back to BATTERY rather than OFF; for example, 6 decodes as
         * BATTERY, so an unknown function comes out as a displayed item instead of an empty slot.
         */
        public static DiyWatchFaceFunction intToEnum(int status) {
            for (DiyWatchFaceFunction diyWatchFaceFunction : DiyWatchFaceFunction.values()) {
                if (diyWatchFaceFunction.getFunction() == status) {
                    return diyWatchFaceFunction;
                }
            }
            return BATTERY;
        }

        public final int getFunction() {
            return this.Function;
        }
    }

    /**
     * @param diyWatchFaceConfigBean diy表盘配置
     * 表盘ID
     * 位置序号
     * 功能类型
     * 产品编号
     */
    void onDiyWatchFaceStatus(DiyWatchFaceConfigBean diyWatchFaceConfigBean);
}
