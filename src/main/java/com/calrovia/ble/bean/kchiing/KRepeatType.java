/*
 * Maps each repeat kind to the numeric code that KRepeatSetting writes into its frame. The static
 * lookup scans every constant and returns None for any code it does not know.
 */
package com.calrovia.ble.bean.kchiing;

public enum KRepeatType {

    /***
     ** 无重复
     */
    None(0),

    /***
     ** 按次数/天
     */
    Numbers(1),

    /***
     ** 按时间间隔
     */
    Minutes(2);

    public int value;

    KRepeatType(int value) {
        this.value = value;
    }

    public int getRepeatType() {
        return value;
    }

    public static KRepeatType getRepeatType(int type) {
        for (KRepeatType repeatType : KRepeatType.values()) {
            if (repeatType.getRepeatType() == type) {
                return repeatType;
            }
        }
        return KRepeatType.None;
    }
}
