/*
 * Static dial styles, each with an integer value, plus a lookup from an integer back to its style.
 */
package com.hb.devices.enums;

/**
 * @desction: 静态表盘风格
 */
public enum HbDialStyle {
    /**
     * 默认值
     */
    DialPeaceNull(-1),
    DialPeace1(1),
    DialPeace2(2),
    DialPeace3(3),
    DialPeace4(4),
    DialPeace5(5),
    DialPeace6(6),
    DialPeace7(7),

    /**
     * 克隆表盘
     */
    DialPeaceCloud(10);

    private int value;

    HbDialStyle(int value) {
        this.value = value;
    }

    /**
     * Any value not listed, such as 0, 8 or -1, gives DialPeaceNull. Because DialPeaceNull's own
     * value is -1, getHbDialStyle(s.getValue()) returns s for every constant.
     */
    public static HbDialStyle getHbDialStyle(int type) {
        if (type == 10) {
            return DialPeaceCloud;
        } else if (type == 1) {
            return DialPeace1;
        } else if (type == 2) {
            return DialPeace2;
        } else if (type == 3) {
            return DialPeace3;
        } else if (type == 4) {
            return DialPeace4;
        } else if (type == 5) {
            return DialPeace5;
        } else if (type == 6) {
            return DialPeace6;
        } else if (type == 7) {
            return DialPeace7;
        } else {
            return DialPeaceNull;
        }
    }

    public int getValue() {
        return value;
    }
}
