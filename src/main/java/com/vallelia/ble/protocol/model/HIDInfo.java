/*
 * Holds a single HID switch, is_start, where 1 turns it on and 0 turns it off.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

public class HIDInfo implements Serializable {
    public static final long serialVersionUID = 1L;

    /**
     * 是否开启，0关闭，1打开。
     */
    public int is_start;

    @Override
    public String toString() {
        return "HIDInfo{" +
                "is_start=" + is_start +
                '}';
    }
}
